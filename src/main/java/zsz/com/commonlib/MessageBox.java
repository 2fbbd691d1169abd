package zsz.com.commonlib;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import zsz.com.comonlib.R;

/**
 * Dialogs with a scrolling text over a background picture, and text file readers.
 */
public class MessageBox
{

    /**
     * Returns the builder unshown; the caller adds its buttons and shows it.
     */
    public static AlertDialog.Builder showAlert(int title, String message, int titleIcon, int backgroundPic, Context context)
    {
        // title is a string resource id. It is resolved here, before the builder is made.
        return showAlertNew(context.getString(title), message, titleIcon, backgroundPic, context);
    }

    public static AlertDialog.Builder showAlertNew(String title, String message, int titleIcon, int backgroundPic, Context context)
    {
        // The ScrollView lets a long message scroll inside the dialog instead of growing past the
        // screen.
        ScrollView scrollView = new ScrollView(context);
        TextView tv = new TextView(context);
        tv.setTextSize(18);
        // The picture sits behind the text view only, not behind the title or the buttons.
        tv.setBackgroundResource(backgroundPic);
        tv.setText(message);
        scrollView.addView(tv);
        return new AlertDialog.Builder(context)
                .setIcon(titleIcon)
                .setTitle(title)
                .setView(scrollView);
    }

    public static void showMessage(String title, String message, int titleIcon, int backgroundPic, Context context)
    {
        // With a null listener, OK just closes the dialog.
        showAlertNew(title, message, titleIcon, backgroundPic, context)
                .setPositiveButton(R.string.ok, null).create().show();
    }

    public static String readTextFileEncript(Context activity, String fileFullPath)
    {
        // Always throws, so callers get no text back from here.
        throw new UnsupportedOperationException("encrypted files are not readable here: no decoder is shipped");
    }

    public static Bitmap readFileEncript(Context activity, String fileName)
    {
        throw new UnsupportedOperationException("encrypted files are not readable here: no decoder is shipped");
    }

    /**
     * The whole stream as UTF-8 text.
     */
    public static String readFileNew(InputStream inStr)
    {
        return readText(inStr, "UTF-8");
    }

    /**
     * The whole stream as GB2312 text, the encoding of the library's text files.
     */
    public static String readFile(InputStream stIn)
    {
        return readText(stIn, "GB2312");
    }

    /**
     * Line breaks are kept; on a read failure the text read so far is returned.
     */
    private static String readText(InputStream in, String charsetName)
    {
        StringBuilder text = new StringBuilder();
        try {
            // An unknown charset raises UnsupportedEncodingException, which is an IOException. It
            // ends in the catch and gives empty text.
            InputStreamReader reader = new InputStreamReader(in, charsetName);
            // Reads up to 1024 chars at a time. The reader joins multi-byte characters that are
            // split across reads.
            char[] buf = new char[1024];
            int numread;
            while ((numread = reader.read(buf)) != -1) {
                text.append(buf, 0, numread);
            }
            // Closing the reader also closes the caller's stream.
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Never null: an empty stream gives an empty string.
        return text.toString();
    }
}
