package fm.qingting.common.digest

object Digits {
    private val LOWER = "0123456789abcdef".toCharArray()
    private val UPPER = "0123456789ABCDEF".toCharArray()

    /**
     * Two hex digits a byte, lower or upper case, with the separator between bytes.
     */
    @JvmStatic
    @JvmOverloads
    fun bytesToHex(bytes: ByteArray, lowerCase: Boolean, separator: String = ""): String {
        val digits = if (lowerCase) LOWER else UPPER
        val sb = StringBuilder(bytes.size * (2 + separator.length))
        bytes.forEachIndexed { i, b ->
            if (i > 0) sb.append(separator)
            // Masking with 0xF undoes sign extension: byte -96 (0xA0) gives a then 0; [0x0F, 0xA0]
            // with ":" gives 0f:a0.
            sb.append(digits[(b.toInt() shr 4) and 0xF]).append(digits[b.toInt() and 0xF])
        }
        return sb.toString()
    }
}
