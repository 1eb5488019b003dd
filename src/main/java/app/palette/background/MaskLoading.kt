package app.palette.background

import app.palette.EstimateTime

/**
 * A mask is being generated; estimateTime is the server's estimate once tracking reports one, null
 * before that.
 */
data class MaskLoading(val estimateTime: EstimateTime?)
