/*
 * Static helpers for dialogs and file reading. Most pass their arguments straight to MessageBox,
 * and showMessage also supplies fixed icons. The four-argument showAlert builds a dialog builder
 * whose message sits in a scrollable 18sp TextView and returns it unshown. readItemFromFile reads
 * an asset file as GB2312 text, making one BaseItem per line.
 */
package zsz.com.commonlib;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import zsz.com.commonlib.model.BaseItem;
import zsz.com.comonlib.R;

public class MsgBox
{

    public static AlertDialog.Builder showAlert(int title, String message,int titleIcon,int backgroundPic, Context context)
    {
        return MessageBox.showAlert(title, message, titleIcon, backgroundPic, context);
    }

    public static AlertDialog.Builder showAlert(int title, String message, int pic,  Context context)
    {
        // The caller gets the builder back and must add buttons and call show; the ScrollView lets
        // long messages scroll.
        ScrollView sInput = new ScrollView(context);
        sInput.setScrollContainer(true);
        TextView tv = new TextView(context);
        AlertDialog.Builder alert = new AlertDialog.Builder(context)
                .setIcon(pic)
                .setTitle(title);
        tv.setTextSize(18);
        Scroller sc = new Scroller(tv.getContext());
        tv.setScroller(sc);

        tv.setText(message);
        sInput.addView(tv);
        alert.setView(sInput);
        return alert;
    }


    public static AlertDialog.Builder showAlertNew(String title, String message,int titleIcon, int backgroundPic, Context context)
    {
        return MessageBox.showAlertNew(title, message, titleIcon, backgroundPic, context);
    }

    public static void showMessage(String title, String message, Context context)
    {
        // Supplies R.drawable.message as the title icon and R.drawable.alert as the background
        // argument.
        MessageBox.showMessage(title, message, R.drawable.message, R.drawable.alert, context);
    }

    public static  String readTextFileEncript(Context activity, String fileFullPath)
    {
        return MessageBox.readTextFileEncript(activity, fileFullPath);
    }

    public static Bitmap readFileEncript(Context activity, String fileName)
    {
       return MessageBox.readFileEncript(activity, fileName);
    }

    public static String readFileNew(InputStream inStr)
    {
        return MessageBox.readFileNew(inStr);
    }

    /**
     * 读取文件字符串
     *
     * @param stIn 输入流
     * @return 文件内容字符串
     */
    public static String readFile(InputStream stIn)
    {
        return MessageBox.readFile(stIn);
    }

    /**
     * 从文件读取数据内容
     *
     * @param path
     * @return List<BaseItem> 条目
     */
    public static List<BaseItem> readItemFromFile(Context context,String path)
    {
        // A list is always returned: a missing asset gives an empty list, and an IOException
        // partway keeps the lines read so far.
        List<BaseItem> lstItems = new ArrayList<BaseItem>();
        try {
            // 从assets 文件夹中获取文件并读取数据
            InputStream in = context.getAssets().open(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "GB2312"));
            String str;
            // readLine strips line endings, and empty lines become items with empty content;
            // "a\n\nb" gives three items.
            while ((str = reader.readLine()) != null) {
                BaseItem item = new BaseItem();
                item.setContent(str);
                lstItems.add(item);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lstItems;
    }
}
