package app.talravio.local

import ai.ralrevia.app.utils.data.db.ViraDb
import app.talravio.data.TalravioDao

/**
 * The text-to-speech tables: the database (for transactions that span several writes) and its DAO.
 */
class TalravioLocalDataSource(
    val db: ViraDb,
    val dao: TalravioDao,
)
