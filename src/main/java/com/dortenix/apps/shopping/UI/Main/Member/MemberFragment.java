/*
 * Member tab: a scrolling profile page with an action bar that fades in as the content scrolls, a
 * cache-size label, a review-state label and rows that open other screens. The review state comes
 * from a preferences flag that UpdateActivity writes; it is read when the view is built and again
 * on every resume, and the avatar is reloaded on resume from Global.userInfo. Logout goes through
 * a confirm dialog that calls PreferencesUtil.logout, opens LoginActivity and finishes the host
 * activity. Album, camera and crop results are handled as in UpdateActivity, but the crop result
 * is not displayed here.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicFragment;
import com.dortenix.apps.shopping.UI.Login.LoginActivity;
import com.dortenix.apps.shopping.UI.Main.Home.ShenFenActivity;
import com.dortenix.apps.shopping.UI.View.MyCancelDialog;
import com.dortenix.apps.shopping.UI.View.TransActionBar;
import com.dortenix.apps.shopping.UI.View.TransScrollView;
import com.dortenix.apps.shopping.utils.ChoosePictureUtils;
import com.dortenix.apps.shopping.utils.DataCleanManager;
import com.dortenix.apps.shopping.utils.Global;
import com.dortenix.apps.shopping.utils.ImageTool;
import com.dortenix.apps.shopping.utils.PreferencesUtil;

import java.io.File;
import java.util.ArrayList;

import jh.app.android.basiclibrary.Constants;

public class MemberFragment extends BasicFragment implements TransScrollView.TranslucentChangedListener {
    private TransActionBar actionBar;
    private ConstraintLayout cl_lay_header;
    private TransScrollView tsv_item;

    private ArrayList<String> data = new ArrayList<>();
    private TextView tv_cache_size;
    private ImageView iv_head;
    private TextView tv_state;
    /**
     * The review flag, read from preferences in initView and again on each resume. UpdateActivity
     * writes "ok" when its submission is confirmed.
     */
    private String index;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_member_2, null);
        // Each row and, below, the avatar and state label send their taps to this fragment's
        // onClick, which switches on the view id.
        view.findViewById(R.id.ll_xinxi).setOnClickListener(this);
        view.findViewById(R.id.ll_fabu).setOnClickListener(this);
        view.findViewById(R.id.ll_fankui).setOnClickListener(this);
        view.findViewById(R.id.ll_setting).setOnClickListener(this);
        view.findViewById(R.id.ll_shenfen).setOnClickListener(this);
        view.findViewById(R.id.ll_dingyue).setOnClickListener(this);
        view.findViewById(R.id.ll_shoucang).setOnClickListener(this);
        view.findViewById(R.id.ll_logout).setOnClickListener(this);

        actionBar = view.findViewById(R.id.actionbar);

        cl_lay_header = view.findViewById(R.id.cl_lay_header);
        tsv_item = view.findViewById(R.id.tsv_item);

        tv_cache_size = view.findViewById(R.id.tv_cache_size);
        // Must run after tv_cache_size is found. Any exception from the size lookup is caught
        // inside, so the label keeps its layout text.
        TotalCacheSize();

        actionBar.setData(getString(R.string.member), 0, null, 0, null);
        // The action bar starts translucent. tsv_item then sets its opacity from the scroll
        // position and reports each change to onTranslucentChanged.
        actionBar.setNeedTranslucent();
        tsv_item.setTranslucentChangedListener(this);
        tsv_item.setTransView(actionBar);

        tsv_item.setPullZoomView(cl_lay_header);

        iv_head = view.findViewById(R.id.iv_head);
        tv_state = view.findViewById(R.id.tv_state);
        iv_head.setOnClickListener(this);
        tv_state.setOnClickListener(this);

        index = PreferencesUtil.getIndex(getActivity());
        // Only "ok" changes the label. Any other value leaves the text the layout gave it.
        if (index.equals("ok")) {
            tv_state.setText("状态: "+"审核中");
            tv_state.setTextColor(getResources().getColor(R.color.yellow));
        }

        return view;
    }

    //刷新
    @Override
    public void reShow() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again, so a submission confirmed in another screen shows on return.
        index = PreferencesUtil.getIndex(getActivity());
        if (index.equals("ok")) {
            tv_state.setText("状态: "+"审核中");
            tv_state.setTextColor(getResources().getColor(R.color.yellow));
        }

        // TextUtils.isEmpty covers both null and empty paths, and either case falls back to the
        // bundled ic_head drawable.
        String imgPath = Global.userInfo.getImgPath();
        Glide.with(getActivity()).load(TextUtils.isEmpty(imgPath) ? getResources().getDrawable(R.mipmap.ic_head) : imgPath)
                .into(iv_head);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                // The current image path goes along as the "head" extra for the profile screen.
                startActivity(new Intent(getActivity(), UserInfoActivity.class)
                        .putExtra("head", Global.userInfo.getImgPath()));
                break;
            case R.id.ll_xinxi:
                startActivity(new Intent(getActivity(), XiaoXiActivity.class));
                break;
            case R.id.ll_fabu:
                startActivity(new Intent(getActivity(), FabuActivity.class));
                break;
            case R.id.ll_fankui:
                startActivity(new Intent(getActivity(), FanKuiActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getActivity(), SeetingActivity.class));
                break;
            case R.id.ll_shenfen:
                startActivity(new Intent(getActivity(), ShenFenActivity.class));
                break;
            case R.id.ll_dingyue:
                // NotificationActivity serves two rows, which differ only in the "type" extra;
                // that screen shows the extra as its title.
                startActivity(new Intent(getActivity(), NotificationActivity.class)
                        .putExtra("type", "订阅推送"));
                break;
            case R.id.ll_shoucang:
                startActivity(new Intent(getActivity(), NotificationActivity.class)
                        .putExtra("type", "收藏关注"));
                break;
            case R.id.ll_logout:
                new MyCancelDialog(getActivity()).builder().setTitle(getString(R.string.logout))
                        .setMsg(getString(R.string.logout_msg))
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing the host activity takes it off the back stack, so pressing
                        // back from LoginActivity does not return to this page.
                        PreferencesUtil.logout(getActivity());
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }).show();
                break;
        }
    }

    /*计算缓存大小*/
    private void TotalCacheSize() {
        try {
            tv_cache_size.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value arrives from tsv_item and is checked against 48: for example, 49 shows the title,
     * while 48 or less hides it.
     */
    @Override
    public void onTranslucentChanged(int translucent) {
        //透明度超过48时显示标题
        actionBar.tvTitle.setVisibility(translucent > 48 ? View.VISIBLE : View.GONE);
    }

    /**
     * File path of the last album pick. It is null when the query finds no first row or no DATA
     * column.
     */
    private String imagePath;
    /**
     * Output file of the last crop started by cutImg.
     */
    private String cut_picture_path;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // cutImg calls the fragment's own startActivityForResult, so the CUT_PHOTO result is
        // routed back to this method.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == ChoosePictureUtils.ALBUM) {
            //从相册打开选择照片
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }

            String[] column = new String[]{MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(uri, column, null, null, null);
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(column[0]);
            // If there is no first row or the DATA column is missing, this gives null, and cutImg
            // stops if getUriByPath then returns null.
            imagePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;

            cursor.close();

            Uri imageUri = ImageTool.getUriByPath(getActivity(), imagePath);
            cutImg(imageUri);

        } else if (requestCode == ChoosePictureUtils.CAMERA) {
            //裁剪拍摄照片
            cutImg(ChoosePictureUtils.imageUri);

        } else if (requestCode == ChoosePictureUtils.CUT_PHOTO) {

        }
    }

    /**
     * 相机拍取或者相册选取后裁剪图片
     */
    private void cutImg(Uri uri) {
        // Same crop setup as UpdateActivity: a null Uri skips the crop, and otherwise a square 480
        // by 480 JPEG is written to a newly named cut_picture_path.
        if (uri == null) {
            return;
        }
        cut_picture_path = Constants.MAIN_PATH + "/" + Constants.getPhotoName();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cut_picture_path)));
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, ChoosePictureUtils.CUT_PHOTO);
    }

}
