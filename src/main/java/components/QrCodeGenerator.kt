/*
 * Encodes text with ZXing into a QR bit matrix and copies it into a bitmap with one pixel per
 * module cell.
 */
package components

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeGenerator {

    private const val SIZE = 512

    /**
     * Renders the text as a black-on-white QR code; null when ZXing cannot encode it (e.g. empty).
     */
    fun generateQRCode(text: String): Bitmap? {
        val matrix = try {
            QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, mapOf(EncodeHintType.MARGIN to 1))
        } catch (e: WriterException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        // Row-major fill: with width 512, index 1025 reads x = 1, y = 2.
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
