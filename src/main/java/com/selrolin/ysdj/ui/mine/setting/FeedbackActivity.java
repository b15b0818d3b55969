/*
 * Collects feedback text and an optional picture and sends them in one or two steps. Tapping the
 * picture opens a content picker, and onActivityResult stores the chosen file's path and previews
 * it. On submit without a picture, submitFeedback goes out at once; with one, the picture is
 * uploaded first and onImageUploaded submits the feedback with the returned URL. A progress dialog
 * stays up from submit until onFeedbackSubmitted or onError closes it.
 */
package com.selrolin.ysdj.ui.mine.setting;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.FeedbackAction;
import com.selrolin.ysdj.model.AvatarsDto;
import com.selrolin.ysdj.model.FeedbackSubmit;
import com.selrolin.ysdj.ui.impl.FeedbackView;
import com.selrolin.ysdj.util.base.UserBaseActivity;

/**
 * 意见反馈：文字和一张可选的图片；图片先上传，再连同图片地址提交反馈。
 */
public class FeedbackActivity extends UserBaseActivity implements FeedbackView {

    /**
     * Matches the picker's result in onActivityResult to the request started from the picture
     * view.
     */
    private static final int REQUEST_PICTURE = 1;

    private EditText contentEt;
    private ImageView picIv;
    /**
     * Stays null until a picked picture resolves to a path; null means the feedback is sent
     * without an image.
     */
    private String picturePath;

    @Override
    public int intiLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedbackAction createAction() {
        return new FeedbackAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        initTitle(R.string.tabs_mine_feedback);
    }

    @Override
    protected void initView() {
        super.initView();
        contentEt = findViewById(R.id.et_content);
        picIv = findViewById(R.id.iv_pic);
        picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text of only spaces counts as empty, so nothing is sent and no dialog is shown.
                if (contentEt.getText().toString().trim().isEmpty()) {
                    showToast(R.string.feedback_empty);
                    return;
                }
                // Closed by loadDiss in onFeedbackSubmitted or onError, whichever path the request
                // takes.
                loadDialog(getString(R.string.main_process));
                if (picturePath == null) {
                    submit(null);
                } else {
                    ((FeedbackAction) baseAction).uploadAvatar(picturePath);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri leaves the earlier picture and path as they
        // were.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // getPath returns null when the media store has no row for the Uri; the feedback is
            // then sent without a picture.
            picturePath = getPath(data.getData());
            picIv.setImageBitmap(BitmapFactory.decodeFile(picturePath));
        }
    }

    /**
     * The file path of the chosen picture: a file Uri's own path, else the media store's.
     */
    private String getPath(Uri uri) {
        // A file Uri already holds the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Content Uris are looked up through the media store's DATA column, and the first row's
        // value is taken as the path.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            // Closed whether or not a row was found; a null cursor leaves the path null.
            cursor.close();
        }
        return path;
    }

    private void submit(String images) {
        FeedbackSubmit submit = new FeedbackSubmit();
        // Trimmed as in the empty check, so the sent text matches what was tested.
        submit.setContent(contentEt.getText().toString().trim());
        submit.setImages(images);
        ((FeedbackAction) baseAction).submitFeedback(submit);
    }

    @Override
    public void onImageUploaded(AvatarsDto avatarsDto) {
        // The uploaded picture's URL becomes the feedback's images value; the progress dialog from
        // submit is still showing.
        submit(avatarsDto.getData().getUrl());
    }

    @Override
    public void onFeedbackSubmitted() {
        // Closes the dialog opened on submit before the screen finishes.
        loadDiss();
        showToast(R.string.feedback_success);
        finish();
    }

    @Override
    public void onError(String msg, int errorType) {
        loadDiss();
        showToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }
}
