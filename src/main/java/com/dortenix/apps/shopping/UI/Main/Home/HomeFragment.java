/*
 * Builds the home screen from fixed parts and one network fetch. There are eight category tiles
 * that open ChangJiaInfoActivity with a title and an index from 1 to 8, a scrolling marquee of
 * four fixed lines, nine remote images, an image banner and a list below it. initView wires the
 * views and then calls initAdapter and getHomeData in that order. initAdapter installs a banner
 * loader and two click handlers that index into imgs, bannerData and downData by position.
 * getHomeData fetches JSON asynchronously with OkHttp, parses it with Gson and refills those lists
 * on the UI thread. Banner auto-play follows the fragment lifecycle: it starts in onResume and
 * stops in onStop.
 */
package com.dortenix.apps.shopping.UI.Main.Home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenix.apps.shopping.Adapter.HomeDownAdapter;
import com.dortenix.apps.shopping.NetWork.respond.HomeData;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicFragment;
import com.dortenix.apps.shopping.UI.Main.Publication.ChangJiaInfoActivity;
import com.dortenix.apps.shopping.UI.View.ScrollTextView;
import com.dortenix.apps.shopping.utils.GlideRoundTransform;
import com.stx.xhb.xbanner.XBanner;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HomeFragment extends BasicFragment {

    private XBanner banner;
    private ImageView iv_home_down,iv_pic_1,iv_pic_2,iv_pic_3,iv_pic_4,
            iv_pic_5,iv_pic_6,iv_pic_7,iv_pic_8;
    private RecyclerView rv_down_item;
    private ScrollTextView tv_marquee;

    /**
     * Holds the marquee lines; the same list object is passed to tv_marquee.setList.
     */
    private ArrayList<String> textData = new ArrayList<>();
    /**
     * Items shown in the list under the banner, in the same order as the adapter rows, so a row
     * position indexes straight into this list.
     */
    private ArrayList<HomeData.ToutiaozixunBean.ItemBeanXX> downData = new ArrayList<>();
    /**
     * Holds the banner image addresses; entry i is the thumbnail of bannerData entry i, and the
     * banner reads it by position.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * Holds the banner items, kept in step with imgs so a banner tap at position i opens
     * bannerData entry i.
     */
    private ArrayList<HomeData.ToutiaozixunBean.ItemBeanXX> bannerData = new ArrayList<>();
    private HomeDownAdapter downAdapter;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.fragment_home, null);

        view.findViewById(R.id.ll_1).setOnClickListener(this);
        view.findViewById(R.id.ll_2).setOnClickListener(this);
        view.findViewById(R.id.ll_3).setOnClickListener(this);
        view.findViewById(R.id.ll_4).setOnClickListener(this);
        view.findViewById(R.id.ll_5).setOnClickListener(this);
        view.findViewById(R.id.ll_6).setOnClickListener(this);
        view.findViewById(R.id.ll_7).setOnClickListener(this);
        view.findViewById(R.id.ll_8).setOnClickListener(this);

        banner = view.findViewById(R.id.banner);
        iv_home_down = view.findViewById(R.id.iv_home_down);
        rv_down_item = view.findViewById(R.id.rv_down_item);
        tv_marquee = view.findViewById(R.id.tv_marquee);

        iv_pic_1 = view.findViewById(R.id.iv_pic_1);
        iv_pic_2 = view.findViewById(R.id.iv_pic_2);
        iv_pic_3 = view.findViewById(R.id.iv_pic_3);
        iv_pic_4 = view.findViewById(R.id.iv_pic_4);
        iv_pic_5 = view.findViewById(R.id.iv_pic_5);
        iv_pic_6 = view.findViewById(R.id.iv_pic_6);
        iv_pic_7 = view.findViewById(R.id.iv_pic_7);
        iv_pic_8 = view.findViewById(R.id.iv_pic_8);

        Glide.with(this).load("https://img.brandcdn.example/Public/api/images/canyin.png").into(iv_pic_1);
        Glide.with(this).load("https://img.brandcdn.example/Public/api/images/meirong.png").into(iv_pic_2);
        Glide.with(this).load("https://img.brandcdn.example/Public/api/images/jiaoyu.png").into(iv_pic_3);
        Glide.with(this).load("https://img.brandcdn.example/Public/api/images/jiafang.png").into(iv_pic_4);
        Glide.with(this).load("https://img.brandcdn.example/Public/api/images/muying.png").into(iv_pic_5);
        Glide.with(this).load("https://img.brandcdn.example/Public/api/images/ganxi.png").into(iv_pic_6);
        Glide.with(this).load("https://img.brandcdn.example/Public/api/images/jiudian.png").into(iv_pic_7);
        Glide.with(this).load("https://img.brandcdn.example/Public/api/images/fuwu.png").into(iv_pic_8);
        Glide.with(this).load("http://oss.shopmedia.example/manager/e37bc50e-3f05-4953-976a-3eb0e888f71e.png").into(iv_home_down);
        // Clearing first stops a re-created view from adding the four lines again to the list the
        // field already holds.
        textData.clear();
        textData.add("刘小姐刚刚申请加盟UCC国际洗衣品牌");
        textData.add("田先生2小时前申请加盟卡乐滋汉堡品牌");
        textData.add("雷先生4小时前申请加盟杜小姐茶饮品牌");
        textData.add("黄小姐6小时前申请加盟汤姆客少儿英语品牌");
        tv_marquee.setList(textData);
        tv_marquee.startScroll();
        // initAdapter must run before getHomeData, because the response handler calls
        // banner.setData and downAdapter.setDatas, and those need the loader and adapter in place.
        initAdapter();
        getHomeData();
        return view;
    }

    private void initAdapter() {
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RequestOptions options = new RequestOptions()
                        .transform(new GlideRoundTransform(getActivity() , 10));
                Glide.with(getActivity())
                        .load(imgs.get(position))
                        .apply(options)
                        .into((ImageView) view);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // bannerData and imgs are filled in the same branch, so this position refers to
                // the item whose image was tapped.
                startActivity(new Intent(getActivity(), DetailsActivity.class)
                        .putExtra("url",bannerData.get(position).getLink())
                        .putExtra("title",bannerData.get(position).getTitle()));
            }
        });
        rv_down_item.setLayoutManager(new LinearLayoutManager(getActivity()));
        downAdapter = new HomeDownAdapter(getActivity(), new HomeDownAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, View view) {
                // pos is the adapter row, and it matches downData because that list is what
                // setDatas receives.
                startActivity(new Intent(getActivity(), DetailsActivity.class)
                        .putExtra("url",downData.get(pos).getLink())
                        .putExtra("title",downData.get(pos).getTitle()));
            }
        });
        rv_down_item.setAdapter(downAdapter);
    }

    private void getHomeData() {
        // A new client is built on every call; there is only one call per created view.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url("https://api.brandcdn.example/index.php/api/index/index?random=5772&ver=20190315&api_source=YOUR_API_SOURCE&date=1605683275300&token=YOUR_API_TOKEN")
                .build();

        Call call = okHttpClient.newCall(request);
        // enqueue runs the request on an OkHttp worker thread, so both callbacks run off the main
        // thread, and views are only touched inside runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read whole as a string; the HTTP status is not checked, so an error
                // page is handed to Gson as well.
                String res = response.body().string();
                Type type = new TypeToken<HomeData>() {}.getType();
                HomeData infos  = new Gson().fromJson(res, type);
                // When the parse gives no object, no toutiaozixun section or no item list, the raw
                // body is passed to onFailure, whose toast then shows that body as the message.
                if (infos == null || infos.getToutiaozixun() == null || infos.getToutiaozixun().getItem() == null) {
                    onFailure(call, new IOException(res));
                    return;
                }

                // A response that arrives after the fragment is detached is dropped.
                final Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // the first four items feed the banner, the rest the list below; a new
                        // view fetches again, so the lists start empty
                        imgs.clear();
                        bannerData.clear();
                        downData.clear();
                        for (HomeData.ToutiaozixunBean.ItemBeanXX item:infos.getToutiaozixun().getItem()){
                            // Example: with seven items, the first four go to the banner and the
                            // other three to the list; with three items, all go to the banner and
                            // the list stays empty.
                            if (imgs.size() < 4){
                                // thumb is treated as a path relative to the image host and
                                // appended after its trailing slash.
                                imgs.add("https://img.brandcdn.example/" + item.getThumb());
                                bannerData.add(item);
                            }else {
                                downData.add(item);
                            }
                        }
                        banner.setData(imgs,null);
                        downAdapter.setDatas(downData);
                    }
                });
            }
        });
    }

    /**
     * An image-loader subclass that hands the path to Glide; nothing in this fragment creates an
     * instance of it.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopAutoPlay in onStop, so the banner only cycles while the fragment is
        // started.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onClick(View v) {
        // Each tile passes its category name as "title" and its tile number 1 to 8 as "index".
        switch (v.getId()){
            case R.id.ll_1://餐饮
                startActivity(new Intent(getActivity(), ChangJiaInfoActivity.class)
                        .putExtra("title","餐饮").putExtra("index",1));
                break;
            case R.id.ll_2://美容
                startActivity(new Intent(getActivity(), ChangJiaInfoActivity.class)
                        .putExtra("title","美容").putExtra("index",2));
                break;
            case R.id.ll_3://教育
                startActivity(new Intent(getActivity(), ChangJiaInfoActivity.class)
                        .putExtra("title","教育").putExtra("index",3));
                break;
            case R.id.ll_4://家纺
                startActivity(new Intent(getActivity(), ChangJiaInfoActivity.class)
                        .putExtra("title","家纺").putExtra("index",4));
                break;
            case R.id.ll_5://母婴
                startActivity(new Intent(getActivity(), ChangJiaInfoActivity.class)
                        .putExtra("title","母婴").putExtra("index",5));
                break;
            case R.id.ll_6://干洗
                startActivity(new Intent(getActivity(), ChangJiaInfoActivity.class)
                        .putExtra("title","干洗").putExtra("index",6));
                break;
            case R.id.ll_7://酒店
                startActivity(new Intent(getActivity(), ChangJiaInfoActivity.class)
                        .putExtra("title","酒店").putExtra("index",7));
                break;
            case R.id.ll_8://服务
                startActivity(new Intent(getActivity(), ChangJiaInfoActivity.class)
                        .putExtra("title","服务").putExtra("index",8));
                break;
            case R.id.banner://服务保障
                // Opens a fixed assurance page in DetailsActivity, which reads the "url" and
                // "title" extras set here.
                startActivity(new Intent(getActivity(), DetailsActivity.class)
                        .putExtra("url","http://www.shopmedia.example/h5/h5-assurance/assurance.html")
                        .putExtra("title","服务保障"));
                break;

        }
    }

    @Override
    public void reShow() {

    }
}
