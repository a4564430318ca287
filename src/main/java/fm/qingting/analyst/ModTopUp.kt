package fm.qingting.analyst

import java.io.Serializable

/**
 * One top-up in a payment record.
 */
class ModTopUp : Serializable
