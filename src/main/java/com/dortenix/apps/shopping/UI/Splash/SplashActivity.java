package com.dortenix.apps.shopping.UI.Splash;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenix.apps.shopping.NetWork.request.GetData;
import com.dortenix.apps.shopping.NetWork.respond.GetMockData;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;
import com.dortenix.apps.shopping.UI.Login.LoginActivity;
import com.dortenix.apps.shopping.UI.Main.MainActivity;
import com.dortenix.apps.shopping.UI.Main.Member.PrivacyActivity;
import com.dortenix.apps.shopping.UI.Main.Member.UserAgreementActivity;
import com.dortenix.apps.shopping.UI.View.MyDialog;
import com.dortenix.apps.shopping.UI.View.ProgressDialog;
import com.dortenix.apps.shopping.UI.View.ProtDialog;
import com.dortenix.apps.shopping.utils.DeviceIdUtils;
import com.dortenix.apps.shopping.utils.InitDataService;
import com.dortenix.apps.shopping.utils.PreferencesUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class SplashActivity extends BasicActivity {
    private String type;
    private GetMockData infos;

    private static final String TAG = SplashActivity.class.getSimpleName();
    private ImageView iv_splash;
    private MyDialog myDialog;
    private long downloadId;
    private int REQUEST_CODE = 0;

    private String url;
    private String downloadUrl;
    private String webUrl;
    private String aSwitch;

    private ProgressDialog proDialog;
    private DownloadReceiver downloadReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);
        setBlackTextStatusBar(true);
        iv_splash = findViewById(R.id.iv_splash);
        PreferencesUtil.getDeviceList(this);
        PreferencesUtil.getUserInfo(this);
        String userToken = PreferencesUtil.getUserToken(this);
        if (!TextUtils.isEmpty(userToken)) {
            startService(new Intent(this, InitDataService.class));
        }
        getSplash();
    }

    /**
     * 获取分流链接
     */
    private void getSplash() {

        OkHttpClient client = new OkHttpClient();

        String url = "https://api.shop.example/api/index/info?no=" + getImei();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                Type type = new TypeToken<GetData>() {
                }.getType();
                Gson gson = new Gson();
                GetData infos = gson.fromJson(responseText, type);
                if (infos == null || infos.getData() == null) {
                    onFailure(call, new IOException(responseText));
                    return;
                }
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webUrl = infos.getData().getStr();
                        SplashActivity.this.type = infos.getData().getType();
                        Glide.with(SplashActivity.this).load(infos.getData().getI()).into(iv_splash);
                        getMock();

                    }
                });


            }

            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }
        });

    }


    /**
     * 获取是否切换跳转
     * <p>
     * switch
     */
    public void getMock() {

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().
                get().
                url("http://mock-api.com/RzJ26Pz9.mock/splash").
                build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                Type type = new TypeToken<GetMockData>() {
                }.getType();
                Gson gson = new Gson();
                GetMockData data = gson.fromJson(responseText, type);
                if (data == null) {
                    onFailure(call, new IOException(responseText));
                    return;
                }

                String aSwitch = data.getSwitchX();
                if ("0".equals(aSwitch)) {
                    if ("A".equals(SplashActivity.this.type)) {
                        SplashActivity.this.aSwitch = "0";
                        Log.d(TAG, "onResponse: 1");
                        setDatas();
                    } else {
                        SplashActivity.this.aSwitch = "1";
                        Log.d(TAG, "onResponse: 2");
                        setDatas();
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }
        });

    }

    public static int getSystemVersion() {
        // Major version only; RELEASE can be e.g. "8.1.0"
        return Integer.parseInt(android.os.Build.VERSION.RELEASE.split("\\.")[0]);
    }

    private String getImei() {
        if (getSystemVersion() > 9) {
            String mId = DeviceIdUtils.getDeviceId(this);
            Log.d(TAG, "getImei:    imeiQ=" + mId);
            return mId;
        } else {
            String ime = DeviceIdUtils.getIMEI(this);
            Log.d(TAG, "getImei:    imei9=" + ime);
            return ime;
        }
    }

    private void setDatas() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                String userToken = PreferencesUtil.getUserToken(SplashActivity.this);
                if (aSwitch.equals("1")) {
                    startActivity(new Intent(SplashActivity.this, WebViewActivity.class).putExtra("url", webUrl));
                    SplashActivity.this.finish();
                } else if (aSwitch.equals("2")) {
                    //文件下载 APP下载
                    url = downloadUrl;
                    if (ContextCompat.checkSelfPermission(SplashActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SplashActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                REQUEST_CODE);
                    } else {
                        downloadApk(url);
                    }
                } else if (aSwitch.equals("3")) {
                    //浏览器打开
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(webUrl);
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(userToken)) {
                        new ProtDialog(SplashActivity.this).builder()
                                .setTitle(getString(R.string.security_policy))
                                .setCancelable(false)
                                .setMsg("一定要充分阅读和理解条款，包括但不限于:为了给您提供商业信息、共享内容等服务，我们需要收集您的设备信息、操作日志等个人信息。你可以在设置中查看,如果你同意，点击“同意”开始接受我们的服务。")
                                .setPrivacy1(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(SplashActivity.this, PrivacyActivity.class));
                                    }
                                })
                                .setPrivacy2(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(SplashActivity.this, UserAgreementActivity.class));
                                    }
                                })
                                .setNegativeButton(getString(R.string.no_agree), R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                })
                                .setPositiveButton(getString(R.string.agree), R.color.white, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                        finish();
                                    }
                                })
                                .show();
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                }
            }

        });
    }


    //======================================文件下载判断


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadApk(url);
            }
        }

    }


    private void downloadApk(String url) {
        proDialog = new ProgressDialog(this).builder()
                .setTitle(getResourcesString(R.string.app_name) + "正在更新")
                .setCancelable(false);
        proDialog.show();
        Uri resource = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, getResourcesString(R.string.app_name) + ".apk");
        request.setTitle(getResourcesString(R.string.app_name));
        request.setDescription("下载中");
        request.setMimeType("application/vnd.android.package-archive");
        request.setVisibleInDownloadsUi(true);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        getObservable(downloadId);
        registerReceiver(downloadReceiver = new DownloadReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    public void getObservable(long id) {
        Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .takeUntil(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // Polling ends with the download or with this screen.
                        return isDestroyed() || getDownloadPercent(id) >= 100;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        proDialog.setMsg(getDownloadPercent(id) + "%").setProgress(getDownloadPercent(id));
                    }
                });
    }

    /**
     * 获取下载进度
     *
     * @param downloadId 下载的id
     * @return 返回下载进度百分比
     */
    private int getDownloadPercent(long downloadId) {
        DownloadManager dm = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE));
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = dm.query(query);
        try {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                long currentSize = cursor.getLong(columnIndex);
                return (int) (currentSize * 100 / total);
            }
            return 0;
        } finally {
            cursor.close();
        }
    }


    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = downloadManager.getUriForDownloadedFile(downloadId);
            proDialog.dismiss();
            Log.d("DownloadManager", "apk存储路径 : " + data);
            install.setDataAndType(data, "application/vnd.android.package-archive");
            if (data != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                context.startActivity(install);
                SplashActivity.this.finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        if (downloadReceiver != null) unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

}
