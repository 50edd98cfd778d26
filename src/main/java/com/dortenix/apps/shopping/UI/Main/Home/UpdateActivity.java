/*
 * Identity verification screen that takes a phone number and two pictures and, on submit, stores a
 * pending-review flag in preferences. Tapping either picture opens a bottom dialog offering camera
 * or gallery, and the index field remembers which picture was tapped. Results come back through
 * onActivityResult: a gallery pick is turned into a file path and then a Uri, a photo uses
 * ChoosePictureUtils.imageUri, and both go to cutImg, which starts a square crop that writes to
 * cut_picture_path. The crop result is then loaded with Glide into the picture that index selects,
 * so index and cut_picture_path must already be set when each crop returns.
 */
package com.dortenix.apps.shopping.UI.Main.Home;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;
import com.dortenix.apps.shopping.UI.View.BottomDialog;
import com.dortenix.apps.shopping.UI.View.MyDialog;
import com.dortenix.apps.shopping.utils.ChoosePictureUtils;
import com.dortenix.apps.shopping.utils.ImageTool;
import com.dortenix.apps.shopping.utils.PreferencesUtil;

import java.io.File;

import jh.app.android.basiclibrary.Constants;

public class UpdateActivity extends BasicActivity {

    private TextView tv_title;

    private EditText ed_phone;
    private ImageView iv_pic_1, iv_pic_2;
    /**
     * Output file of the current crop. cutImg sets it and the CUT_PHOTO branch reads it, so each
     * new crop replaces the previous path.
     */
    private String cut_picture_path;
    private int path = 1;
    /**
     * Target of the next crop result: 1 means iv_pic_1 and 0 means iv_pic_2, as read in
     * onActivityResult. It stays 0 until a picture is tapped.
     */
    private int index;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_update);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);

        setBarHeight();
        setBlackTextStatusBar(false);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("身份验证");

        ed_phone = findViewById(R.id.ed_phone);
        iv_pic_1 = findViewById(R.id.iv_pic_1);
        iv_pic_1.setOnClickListener(this);
        iv_pic_2 = findViewById(R.id.iv_pic_2);
        iv_pic_2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pic_1:
                // Set before the dialog opens, because camera and gallery share one result handler
                // and this value is the only thing that tells it where the cropped picture goes.
                index = 1;
                new BottomDialog(UpdateActivity.this).builder()
                        .setOneButton(getString(R.string.camera_upload), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChoosePictureUtils.openCamera(UpdateActivity.this);
                            }
                        }).setTwoButton(getString(R.string.gallery_upload), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoosePictureUtils.openAlbum(UpdateActivity.this);
                    }
                }).setThreeButton(getString(R.string.cancel), null).show();
                break;
            case R.id.iv_pic_2:
                index = 0;
                new BottomDialog(UpdateActivity.this).builder()
                        .setOneButton(getString(R.string.camera_upload), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChoosePictureUtils.openCamera(UpdateActivity.this);
                            }
                        }).setTwoButton(getString(R.string.gallery_upload), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoosePictureUtils.openAlbum(UpdateActivity.this);
                    }
                }).setThreeButton(getString(R.string.cancel), null).show();
                break;
            case R.id.tv_login:
                // Only the phone field is checked here; neither picture has to be chosen before
                // the dialog appears.
                if (TextUtils.isEmpty(ed_phone.getText().toString())) {
                    showToast("请将资料填写完整");
                } else {
                    new MyDialog(UpdateActivity.this).builder().setTitle(getString(R.string.hint))
                            .setMsg("已提交，请等待工作人员审核", R.color.black)
                            .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // MemberFragment compares against this same "ok" value to show
                                    // the under-review state, so the two must match.
                                    PreferencesUtil.saveIndex(UpdateActivity.this, "ok");
                                    finish();
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, photo or crop stops here, and both pictures stay as they were.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == ChoosePictureUtils.ALBUM) {
            //从相册打开选择照片
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }

            // The MediaStore DATA column holds the file path of the picked image, which is turned
            // back into a Uri for the crop intent.
            String[] column = new String[]{MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, column, null, null, null);
            if (cursor == null) {
                return;
            }
            // No row or no such column gives no path, and nothing is cropped.
            int columnIndex = cursor.getColumnIndex(column[0]);
            String imagePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;

            cursor.close();

            // If no path or Uri comes out of this step, cutImg receives null and returns without
            // starting a crop.
            Uri imageUri = ImageTool.getUriByPath(this, imagePath);
            cutImg(imageUri);

        } else if (requestCode == ChoosePictureUtils.CAMERA) {
            //裁剪拍摄照片
            cutImg(ChoosePictureUtils.imageUri);

        } else if (requestCode == ChoosePictureUtils.CUT_PHOTO) {
            // For example, after iv_pic_2 is tapped, index is 0, so the cropped file is shown in
            // iv_pic_2.
            Glide.with(this).load(cut_picture_path).into(index == 0 ? iv_pic_2 : iv_pic_1);
        }
    }

    /**
     * 相机拍取或者相册选取后裁剪图片
     */
    private void cutImg(Uri uri) {
        // A null Uri skips cropping entirely and leaves cut_picture_path unchanged from the
        // previous crop.
        if (uri == null) {
            return;
        }
        // A new output path is built for each crop from Constants.MAIN_PATH and
        // Constants.getPhotoName().
        cut_picture_path = Constants.MAIN_PATH + "/" + Constants.getPhotoName();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cut_picture_path)));
        // aspectX and aspectY of 1 ask the crop activity for a square selection, which outputX and
        // outputY then scale to 480 by 480 pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // With return-data false, the result is written to the EXTRA_OUTPUT file rather than
        // returned as a bitmap in the intent. That is why the CUT_PHOTO branch loads from
        // cut_picture_path.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, ChoosePictureUtils.CUT_PHOTO);
    }

}
