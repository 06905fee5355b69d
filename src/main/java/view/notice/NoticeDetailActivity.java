/*
 * Shows one bulletin passed in the "modelNotice" intent extra and lets the user open its
 * attachment, follow its web link and flip its new flag. onCreate binds the views, tags the text
 * views with model property names and wires the click handlers. It then reads the extra and hands
 * the bulletin to setModelToView. The views must be bound first because every later step uses
 * them. The attachment is fetched from the server by the bulletin's code and opened as a JPEG temp
 * file.
 */
package view.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import date.CurrentDateTime;

import app.helpers.MimeUtils;

import javax.inject.Inject;

import models.ItemModel;
import models.general.NoticeModel;

import retrofit2.Call;
import retrofit2.Response;

import androidx.core.content.ContextCompat;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

import common.AppEnums.FileFormat;
import common.AppEnums.PrintAction;
import common.AppEnums.StorageFolder;

public class NoticeDetailActivity extends HiltNoticeDetailBase {

    private AppCompatImageView backButton;

    private AppCompatImageView downloadButton;

    private AppCompatImageView seenButton;

    private MaterialTextView linkText;

    private MaterialTextView titleText;

    private MaterialTextView bodyText;

    private MaterialTextView attachNameText;

    private NoticeModel notice;

    private AppCompatImageView typeImage;

    /**
     * Filled in by HiltNoticeDetailBase when the context becomes available during onCreate, so it
     * is set before any click can reach shareAttachment.
     */
    @Inject GeneralApi apiService;

    private void onDownloadClicked(View sender) {
        // The notice was read from the intent in onCreate, before any click could be handled.
        shareAttachment(notice.getCode());
    }

    private void onBackClicked(View sender) {
        onBackPressed();
    }

    /**
     * Changes only the local model's new flag and its icon; nothing is sent to the server. A new
     * bulletin gets the outline flag and becomes not new; an old one gets the filled flag and
     * becomes new again.
     */
    private void onSeenToggled(View sender) {

        if (notice.isNew()) {
            seenButton.setImageDrawable(getResources().getDrawable(R.drawable.flag_outline));
            notice.setNew(false);
        } else {
            seenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flag));
            notice.setNew(true);
        }
    }

    private void onLinkClicked(View sender) {
        openHttpLink(linkText.getText().toString());
    }

    /**
     * The filter sent to the server carries only the bulletin code. The picture in the response is
     * the file that gets saved and shown.
     */
    private void shareAttachment(long code) {
        var filter = new ItemModel();
        filter.setCode(code);

        var callback = new BaseApiCallback<NoticeModel>(this) {


            @Override
            public void onError(Call<NoticeModel> call, Throwable error) {
                Toast.makeText(NoticeDetailActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<NoticeModel> call, Response<NoticeModel> response) {

                final NoticeModel model = response.body();
                // The current date-time, passed through sanitizeFileName, becomes the file name,
                // so each opening produces a name based on the moment of download.
                final String timestamp = new CurrentDateTime().getDateTime();

                openShareSave(model.getPicture(),
                        FileFormat.Jpg,
                        MimeUtils.getInstance().sanitizeFileName(timestamp),
                        PrintAction.Show,
                        StorageFolder.Temp);
            }
        };

        apiService.getBulletinInfo(filter).enqueue(callback);
    }

    private void readIntentExtras() {
        notice = (NoticeModel) getIntent().getSerializableExtra("modelNotice");
    }

    private void populateViews() {
        // The type icon is always the JPEG one, matching the Jpg format used when the attachment
        // is opened.
        typeImage.setImageResource(R.drawable.file_type_jpg);
        setModelToView(notice);
    }


    @Keep
    private void initTag() {
        setViewModelText(titleText, "Name");
        setViewModelText(bodyText, "Body");
        setViewModelText(linkText, "WebLink");
        setViewModelText(attachNameText, "AttCodes");
    }

    private void bindListeners() {
        downloadButton.setOnClickListener(this::onDownloadClicked);
        backButton.setOnClickListener(this::onBackClicked);
        seenButton.setOnClickListener(this::onSeenToggled);
        linkText.setOnClickListener(this::onLinkClicked);
    }

    private void bindViews() {
        backButton = findViewById(R.id.notice_details_back_img);
        downloadButton = findViewById(R.id.notice_item_download_img);
        seenButton = findViewById(R.id.notice_details_saw_img);
        linkText = findViewById(R.id.notice_details_link_txt);
        titleText = findViewById(R.id.notice_details_title_txt);
        bodyText = findViewById(R.id.notice_details_body_txt);
        attachNameText = findViewById(R.id.notice_item_attach_name_txt);
        typeImage = findViewById(R.id.notice_item_type_img);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.item_notice_details);
        super.onCreate(savedInstanceState);

        bindViews();
        initTag();
        bindListeners();
        readIntentExtras();
        populateViews();
    }
}
