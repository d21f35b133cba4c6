/*
 * Shows an update prompt as a wrap-content dialog window that neither an outside touch nor the
 * back key can dismiss. The download address, a forced-update flag and a description come from the
 * launching intent. Cancel either closes the prompt or, when the flag is nonzero, exits the whole
 * app. Confirm swaps the choice area for a progress area and starts a thread that downloads the
 * package, posts what-5 progress messages on mHandler for handlerCallback to show, then compares
 * the package's signing certificates with this app's own. A match is handed to the system
 * installer and the app exits; a mismatch exits at once.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.utils.AppManager;
import com.dravoto.library.utils.L;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.utils.FileUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class DetActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rectangleProgressBar)
    protected ProgressBar rectangleProgressBar;
    @Bind(R.id.activity_det_updata_all)
    protected RelativeLayout all;
    @Bind(R.id.activity_det_updata_select)
    protected LinearLayout select;
    @Bind(R.id.activity_det_updata_description)
    protected TextView descr;
    @Bind(R.id.activity_det_updata_cancel)
    protected TextView cancel;
    @Bind(R.id.activity_det_updata_poress)
    protected RelativeLayout poress;
    @Bind(R.id.tv_progress)
    protected TextView tv_progress;
    @Bind(R.id.activity_det_updata_confirm)
    protected TextView confirm;
    protected String url;
    protected String description;
    /**
     * 0 lets cancel simply close the prompt; any other value makes cancel exit the app.
     */
    protected int is_focus;

    @Override
    protected void loadViewLayout()
    {
        setContentView(R.layout.activity_det_update);
        // 弹出层大小
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击屏幕外不结束
        setFinishOnTouchOutside(false);
    }

    @Override
    protected boolean isImmerse()
    {
        return false;
    }

    @Override
    protected void initDate()
    {
        // Starts in the choice state; updata switches to the progress state.
        select.setVisibility(View.VISIBLE);
        poress.setVisibility(View.GONE);
        initCilck();
        // url and description are null when their extras are absent, while is_focus falls back to
        // 0, so a missing flag lets cancel just close.
        url = getIntent().getStringExtra("url");
        is_focus = getIntent().getIntExtra("is_focus", 0);
        description = getIntent().getStringExtra("description");
        descr.setText(description);
    }

    private void initCilck()
    {
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.activity_det_updata_cancel:
                // With a nonzero flag and back disabled, the prompt can only end in an update or
                // an app exit.
                if (is_focus == 0)
                {
                    finish();
                } else
                {
                    AppManager.create().AppExit(getApplicationContext());
                }
                break;
            case R.id.activity_det_updata_confirm:
                updata();
                break;

            default:
                break;
        }

    }

    private void updata()
    {
        // The progress area becomes visible before the thread starts, so the first what-5 message
        // has a visible bar to update.
        select.setVisibility(View.GONE);
        poress.setVisibility(View.VISIBLE);

        // Network and file work run off the UI thread; this thread touches no views itself and
        // reports progress only through messages.
        new Thread()
        {
            public void run()
            {
                File file = downLoadFile(url);
                // A failed download yields a deleted file, which getPackageArchiveInfo can't read,
                // so that case also ends in the exit branch.
                if (hasOwnSignature(file))
                {
                    openFile(file);
                } else
                {
                    AppManager.create().AppExit(context);
                }
            }
        }.start();
    }

    /**
     * Compares certificate sets, so order and duplicates don't matter: own {A,B} against archive
     * {B,A} matches, while own {A} against archive {A,B} does not.
     */
    private boolean hasOwnSignature(File file)
    {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // An unreadable or unsigned archive is rejected before this app's own info is looked up.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0)
        {
            return false;
        }
        try
        {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null
                    && new HashSet<Signature>(Arrays.asList(own.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e)
        {
            // Failing to find this app's own package is treated as a mismatch.
            return false;
        }
    }

    @Override
    protected boolean handlerCallback(Message msg)
    {
        switch (msg.what)
        {
            // From downLoadFile: arg1 is the total length, arg2 the bytes so far and obj the
            // percent text, so the bar's max is reset to the length on each message.
            case 5:
                rectangleProgressBar.setMax(msg.arg1);
                rectangleProgressBar.setProgress(msg.arg2);
                tv_progress.setText((String) msg.obj);
                break;

            default:
                break;
        }
        // Every message, what 5 included, is passed on to the base handler as well.
        return super.handlerCallback(msg);
    }

    /**
     * Always writes to the same file name, replacing any earlier download. On an error the file is
     * deleted and returned anyway, so the signature check rejects it.
     */
    protected File downLoadFile(String httpUrl)
    {

        File file = FileUtils.getSaveFile("locas/chche/updata/", "leguanjie.apk");
        try
        {
            URL url = new URL(httpUrl);// 请求一个下载地址
            HttpURLConnection conn = null;
            InputStream is = null;
            OutputStream os = null;
            try
            {
                conn = (HttpURLConnection) url.openConnection();// 请求数据连接
                conn.setRequestMethod("POST");// 请求方式
                is = conn.getInputStream(); // 得输入流
                // getInputStream has already opened the connection, so this call adds nothing.
                conn.connect();
                if (is == null)
                {
                    throw new RuntimeException("stream is null");
                }
                // getContentLength gives -1 when the size is unknown; the bytes are still saved,
                // but no progress messages go out.
                int length = conn.getContentLength();// 得到文件大小
                L.e("length", length + "");
                int progress; // 进度
                byte[] buf = new byte[1024]; // 字节缓冲区
                progress=0;
                os = new FileOutputStream(file); // 输出流
                int len;
                do
                {
                    // read returns -1 at end of stream, the only way out of this loop.
                    if ((len = is.read(buf)) == -1){

                        break;
                    }
                    os.write(buf, 0, len);  //写出
                    progress = progress + len;
                    L.e("progress", progress + "");
                    if (length > 0)
                    {
                        // Integer math: 512 of 2048 bytes gives 51200 / 2048 = 25%.
                        L.e("进度", progress * 100 / length + "%" );
                        // One message per read, and a read may return fewer than 1024 bytes.
                        Message msg=Message.obtain();
                        msg.what=5;
                        msg.arg1=length;
                        msg.arg2=progress;
                        msg.obj=progress*100/length+"%";
                        mHandler.sendMessage(msg);
                    }

                } while (true);

                os.close();
                is.close();
            } catch (IOException e)
            {
                e.printStackTrace();
                // Any IOException lands here, including the one getInputStream throws for an HTTP
                // error status.
                file.delete();
            } finally
            {
                // Covers paths where an exception skipped the explicit closes; os or is may still
                // be null if the failure came first.
                closeQuietly(os);
                closeQuietly(is);
                if (conn != null)
                {
                    conn.disconnect();
                }
            }

        } catch (MalformedURLException e)
        {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }

    /**
     * Closes null-tolerantly and logs instead of throwing, so cleanup in finally can't replace the
     * download's outcome.
     */
    private void closeQuietly(Closeable c)
    {
        if (c != null)
        {
            try
            {
                c.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    private void openFile(File file)
    {
        L.e("OpenFile",file.getName());
        Intent intent = new Intent();
        // NEW_TASK lets the installer run in its own task, since this app exits right after
        // launching it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // The package-archive MIME type routes this view intent to the system installer.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
        // Exits without waiting for the installer to finish.
        AppManager.create().AppExit(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back skips the base key handling, and onBackPressed below is empty too, so back never
        // closes the prompt.
        if (keyCode==KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }
}
