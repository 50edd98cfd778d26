/*
 * Shows the details of one project whose id arrives as the "id" intent extra. onCreate binds the
 * views and calls getInfo, which fetches JSON with OkHttp, parses it into InfoData with Gson and
 * fills the text views, image and WebView on the UI thread. The parsed record is kept in the data
 * field, which the call card reads for a telephone number and which stays null until a response
 * has been parsed. The submit button only shows a dialog whose confirm button closes the screen.
 */
package com.dortenix.apps.shopping.UI.Main.RegProgramme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenix.apps.shopping.NetWork.respond.InfoData;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;
import com.dortenix.apps.shopping.UI.View.MyDialog;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InfosZiXUnActivity extends BasicActivity {
    private TextView tv_title,tv_zc_date,tv_address,tv_nike_name,tv_name,tv_number,tv_num_size,tv_xiangmu,tv_money;
    private ImageView iv_pic;
    private WebView web;
    /**
     * Set from the network callback once a response parses; null before that, so a tap on the call
     * card does nothing until then.
     */
    private InfoData.DataBean data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infos_zi_x_un);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_down).setOnClickListener(this);
        findViewById(R.id.cardView7).setOnClickListener(this);
        setBarHeight();
        setBlackTextStatusBar(false);
        String id=getIntent().getStringExtra("id");
        tv_title=findViewById(R.id.tv_title);
        iv_pic=findViewById(R.id.iv_pic);
        tv_name=findViewById(R.id.tv_name);
        tv_money=findViewById(R.id.tv_money);
        tv_num_size=findViewById(R.id.tv_num_size);
        tv_nike_name=findViewById(R.id.tv_nike_name);
        tv_xiangmu=findViewById(R.id.tv_xiangmu);
        tv_zc_date=findViewById(R.id.tv_zc_date);
        tv_address=findViewById(R.id.tv_address);
        tv_number=findViewById(R.id.tv_number);
        web=findViewById(R.id.web);
        tv_title.setText("项目详情");
        getInfo(id);
    }
    private void getInfo(String id) {
        // The loading indicator shown here is dismissed either in onFailure (network error or
        // unparsable body) or at the end of the UI runnable after the views are filled.
        showLoading();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get().url("https://appapi.jmw.com.cn/newProjectInfo.php?pid="+id+"&version=2").build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
                dismissLoading();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                Type type = new TypeToken<InfoData>() {}.getType();
                InfoData entity = new Gson().fromJson(responseText,type);
                // Gson returns null for an empty body, so an empty reply, or JSON without a data
                // member, is treated like a network failure with the raw body text as the toast
                // message.
                if (entity == null || entity.getData() == null) {
                    onFailure(call, new IOException(responseText));
                    return;
                }
                data=entity.getData();
                // OkHttp calls back on a worker thread, so the view updates are posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(InfosZiXUnActivity.this).load(data.getM_search_list_img()).into(iv_pic);
                        tv_name.setText(data.getTitle());
                        // For example, min 5 and max 10 give ￥5-10万.
                        tv_money.setText("￥"+data.getMin_money()+"-"+data.getMax_money()+"万");
                        tv_num_size.setText(data.getJoin_store()+"人已申请加盟");
                        // Concatenating with an empty string turns a null field into the text
                        // "null" instead of passing null to setText.
                        tv_nike_name.setText(""+data.getBrand_name());
                        tv_xiangmu.setText(""+data.getProduct());
                        tv_zc_date.setText(data.getBuildtime()+"年");
                        tv_address.setText(""+data.getProvince_name());
                        // join_store also feeds tv_num_size; direct 3 and join 20 give 直营3家
                        // 加盟20家.
                        tv_number.setText("直营"+data.getTotal_direct_store()+"家"+"  加盟"+data.getJoin_store()+"家");
                        // The introduction field is rendered as an HTML string in UTF-8 rather
                        // than fetched from a URL.
                        web.loadDataWithBaseURL(null,data.getProject_introduce(),"text/html","utf-8",null);
                        dismissLoading();
                    }
                });
            }
        });
    }
    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private void CallPhone(String phoneNum){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 跳转到拨号界面
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:finish();break;
            // Checking data keeps a tap that comes before the response from dereferencing null.
            case R.id.cardView7:if (data != null) CallPhone(data.getTelephone());break;
            case R.id.tv_down:
                // Nothing is sent here; the dialog only reports the submission, and since it
                // cannot be cancelled, it is left through the confirm button, which finishes the
                // activity.
                new MyDialog(this).builder()
                        .setTitle(getString(R.string.hint))
                        .setMsg("已提交，请等待")
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .show();
                break;
        }
    }
}
