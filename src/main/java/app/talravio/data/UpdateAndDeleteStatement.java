package app.talravio.data;

import I5.o_2;
import I5.u_2;

public final class UpdateAndDeleteStatement extends u_2 {

    public final int kind;

    public UpdateAndDeleteStatement(o_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Any kind other than 0, 1 or 2 gives the MelririxCheckingFileEntity delete.
     */
    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM TalravioProcessedFileEntity WHERE id = ?";
            case 1:
                return "UPDATE MeltevexConversationEntity SET isReadOnly=1 WHERE id=?";
            case 2:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            default:
                return "DELETE FROM MelririxCheckingFileEntity WHERE id =?";
        }
    }
}
