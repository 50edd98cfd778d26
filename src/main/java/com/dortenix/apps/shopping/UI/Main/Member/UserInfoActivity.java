/*
 * Shows the user's head picture and lets it be replaced. A tap on the picture opens a bottom
 * dialog offering camera, gallery or cancel. A gallery result is turned into a file path through a
 * MediaStore query and then into a URI; a camera result is read from ChoosePictureUtils.imageUri;
 * either is sent to the system crop activity, which writes a square JPEG to a new path. When
 * cropping returns, that path is loaded into the view and saved through PreferencesUtil.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;
import com.dortenix.apps.shopping.UI.View.BottomDialog;
import com.dortenix.apps.shopping.utils.ChoosePictureUtils;
import com.dortenix.apps.shopping.utils.ImageTool;
import com.dortenix.apps.shopping.utils.PreferencesUtil;

import java.io.File;

import jh.app.android.basiclibrary.Constants;

/**
 * The head picture. A new one is taken or picked, cropped square, shown and stored as the user's
 * image path, which MemberFragment shows on resume.
 */
public class UserInfoActivity extends BasicActivity {

    private TextView tv_title;
    private ImageView iv_head;
    /**
     * Set in cutImg before cropping starts and read when the crop result arrives, so it links the
     * two steps.
     */
    private String cut_picture_path;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_info);
        setBarHeight();
        setBlackTextStatusBar(false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("个人信息");

        iv_head = findViewById(R.id.iv_head);
        iv_head.setOnClickListener(this);
        // An empty or absent extra shows the default head image.
        String head = getIntent().getStringExtra("head");
        if (TextUtils.isEmpty(head)) {
            Glide.with(this).load(R.mipmap.ic_head).into(iv_head);
        } else {
            Glide.with(this).load(head).into(iv_head);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                new BottomDialog(UserInfoActivity.this).builder()
                        .setOneButton(getString(R.string.camera_upload), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChoosePictureUtils.openCamera(UserInfoActivity.this);
                            }
                        }).setTwoButton(getString(R.string.gallery_upload), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoosePictureUtils.openAlbum(UserInfoActivity.this);
                    }
                }).setThreeButton(getString(R.string.cancel), null).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result at any step ends the flow and leaves the current picture
        // and saved path unchanged.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == ChoosePictureUtils.ALBUM) {
            //从相册打开选择照片
            if (data == null || data.getData() == null) {
                return;
            }
            // The DATA column holds the picked image's file path, which the crop step is given as
            // a URI built from that path.
            String[] column = new String[]{MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(data.getData(), column, null, null, null);
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(column[0]);
            // An empty cursor or a missing column leaves the path null, and cutImg then returns
            // when the URI is null.
            String imagePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            // Closed before cropping starts so the cursor is not kept open.
            cursor.close();
            cutImg(ImageTool.getUriByPath(this, imagePath));

        } else if (requestCode == ChoosePictureUtils.CAMERA) {
            //裁剪拍摄照片
            cutImg(ChoosePictureUtils.imageUri);

        } else if (requestCode == ChoosePictureUtils.CUT_PHOTO) {
            Glide.with(this).load(cut_picture_path).into(iv_head);
            // Saved only after the crop reports success, so the stored path always points at a
            // cropped file.
            PreferencesUtil.saveImgPath(this, cut_picture_path);
        }
    }

    /**
     * 相机拍取或者相册选取后裁剪图片
     */
    private void cutImg(Uri uri) {
        // No URI means nothing was picked, so no crop starts.
        if (uri == null) {
            return;
        }
        cut_picture_path = Constants.MAIN_PATH + "/" + Constants.getPhotoName();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // The crop is written straight to this file, and with return-data false no bitmap comes
        // back in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cut_picture_path)));
        // Aspect 1:1 with a 480 by 480 output gives a square head image of fixed size.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        // The result arrives in onActivityResult under CUT_PHOTO, which loads and stores
        // cut_picture_path.
        startActivityForResult(intent, ChoosePictureUtils.CUT_PHOTO);
    }
}
