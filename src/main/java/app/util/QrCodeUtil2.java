/*
 * Renders text as a QR code bitmap. The builder holds the content, a square size and two colours,
 * and into() encodes through encodeQrCode and optionally shows the result in an ImageView.
 * encodeQrCode asks the ZXing writer for a UTF-8 bit matrix at the requested size and copies it
 * cell by cell into an ARGB bitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil2 {

  public static QrCodeBuilder newBuilder(CharSequence content){
    return new QrCodeBuilder(content);
  }

  public static class QrCodeBuilder{
    public CharSequence content;
    /**
     * Defaults are 800 pixels square, white background and black modules; the colours have no
     * setters, so change them through these public fields.
     */
    public int size = 800, backgroundColor = Color.WHITE, foregroundColor = Color.BLACK;
    public QrCodeBuilder( CharSequence content ){
      this.content = content;
    }

    /**
     * set qrcode size
     */
    public QrCodeBuilder setSize(int size){
      this.size = size;
      return this;
    }

    public Bitmap into(ImageView imageView){
      // Width and height both use size, so the result is always square.
      Bitmap bitmap = encodeQrCode (content, size, size, backgroundColor, foregroundColor);
      if(imageView != null){
        // A null result from empty content or a failed encode is still set on the view, clearing
        // its image.
        imageView.setImageBitmap(bitmap);
      }
      return bitmap;
    }
  }


  // encode QR code (2D image): set bits get BLACK, the rest WHITE
  public static Bitmap encodeQrCode( CharSequence content, int WIDTH, int HEIGHT, int WHITE, int BLACK){
    Bitmap bitmap = null;
    // Null or empty content returns null without calling the encoder.
    if(content == null || "".equals(content) || content.length() < 1){
      return bitmap;
    }
    try{
      Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
      hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
      BitMatrix matrix =
              new QRCodeWriter().encode(content + "", BarcodeFormat.QR_CODE, WIDTH, HEIGHT, hints);
      int[] pixels = new int[WIDTH * HEIGHT];
      for(int y = 0; y < HEIGHT; y++){
        for(int x = 0; x < WIDTH; x++){
          if(matrix.get(x, y)){
            // Row-major index: with WIDTH 800, cell x 3, y 2 lands at 2*800+3 = 1603.
            pixels[y * WIDTH + x] = BLACK;
          }else{
            pixels[y * WIDTH + x] = WHITE;
          }
        }
      }
      bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
    }catch (WriterException e){
      // An encoding failure is printed and the method returns null.
      e.printStackTrace();
    }
    return bitmap;
  }
}
