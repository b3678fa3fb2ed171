/*
 * Lets the user submit a host invitation for a typed user ID, optionally with one proof image, and
 * browse past submissions. The proof is picked and uploaded through OssUtils at once, and only the
 * returned name is kept in proofImage for submit to send. Records open in a full-screen dialog.
 * Its list refreshes from page 1 and appends the next page when scrolled to the bottom, as long as
 * fewer rows than the server total are shown. isSubmitting and isLoadingRecords keep a second
 * request from starting while one is in flight.
 */
package com.jaldaro.app.ui.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.host.HostInviteApplyItem;
import com.jaldaro.app.databinding.ActivityHostInviteApplyBinding;
import com.jaldaro.app.databinding.ActivityHostInviteRecordsBinding;
import com.jaldaro.app.ui.host.adapter.HostInviteRecordAdapter;
import com.jaldaro.app.ui.host.api.HostInviteApi;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.GlideLoader;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.OssUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lcw.library.imagepicker.ImagePicker;

import java.util.List;

/**
 * 主播邀请申请：填写被邀请人 ID，可附一张证明图片，提交后由管理员审核；可查看申请记录。
 */
public class HostInviteApplyActivity extends BaseActivity<ActivityHostInviteApplyBinding> {

    /**
     * onActivityResult matches this code to tell the picker's result from others.
     */
    private static final int REQUEST_CODE_CHOOSE_PROOF = 103;
    /**
     * Rows per records page; the page after page n is requested as n+1 with this size.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Uploaded name of the proof image, or null when none is attached.
     */
    private String proofImage;
    /**
     * True from the submit request until its callback, so taps in between do nothing.
     */
    private boolean isSubmitting;

    /**
     * Recreated on each showRecords, so every dialog starts with a fresh list.
     */
    private HostInviteRecordAdapter recordAdapter;
    /**
     * The last page loaded successfully. It changes only on success, so a failed next-page load
     * asks for the same page again.
     */
    private int recordPage = 1;
    /**
     * The server's total count. Scrolling loads more only while the adapter holds fewer rows than
     * this.
     */
    private int recordTotal;
    /**
     * Keeps refresh and scroll loads from running at the same time.
     */
    private boolean isLoadingRecords;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host_invite_apply;
    }

    @Override
    protected void init() {
        bind.ivBack.setOnClickListener(v -> finish());
        bind.flProofContainer.setOnClickListener(v -> {
            // The picker starts only when ClickUtils.isFastClick returns true. The same gate
            // guards submit and the records button.
            if (ClickUtils.isFastClick()) {
                pickProofImage();
            }
        });
        bind.ivDeleteProof.setOnClickListener(v -> clearProof());
        bind.btnSubmit.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                submit();
            }
        });
        bind.btnViewRecords.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                showRecords();
            }
        });
        // Starts in the no-proof state: hint shown, image and delete icon hidden.
        clearProof();
    }

    private void pickProofImage() {
        // A single-image picker with camera and no video. Its result comes back to
        // onActivityResult under REQUEST_CODE_CHOOSE_PROOF.
        ImagePicker.getInstance()
                .setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(1)
                .setShowOriginal(false)
                .setImageLoader(new GlideLoader())
                .start(mContext, REQUEST_CODE_CHOOSE_PROOF);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and missing data leave the current proof as it is.
        if (requestCode != REQUEST_CODE_CHOOSE_PROOF || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The picker returns paths under "selectItems". With a max count of 1, only the first is
        // used.
        List<String> selected = data.getStringArrayListExtra("selectItems");
        if (selected == null || selected.isEmpty()) {
            return;
        }
        String path = selected.get(0);
        showLoadingDialog();
        // The upload runs right after picking, so submit only ever sends a name that is already
        // uploaded.
        OssUtils.putOnePhoto(mContext, path, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                closeLoadingDialog();
                // proofImage holds the uploaded name, while the preview loads from the local path.
                proofImage = name;
                ImageLoadeUtils.loadImage(mContext, path, bind.ivProofImage);
                bind.ivProofImage.setVisibility(View.VISIBLE);
                bind.ivDeleteProof.setVisibility(View.VISIBLE);
                bind.tvUploadHint.setVisibility(View.GONE);
            }

            @Override
            public void onError(String msg) {
                // On failure proofImage keeps its previous value, so an earlier proof stays
                // attached.
                closeLoadingDialog();
                ToastUtil.showToast("图片上传失败: " + msg);
            }
        });
    }

    private void clearProof() {
        // Nulling proofImage is what detaches the proof; submit then sends null.
        proofImage = null;
        bind.ivProofImage.setImageDrawable(null);
        bind.ivProofImage.setVisibility(View.GONE);
        bind.ivDeleteProof.setVisibility(View.GONE);
        bind.tvUploadHint.setVisibility(View.VISIBLE);
    }

    private void submit() {
        // The ID is trimmed, so spaces alone count as empty.
        String invitedId = bind.etInvitedUserId.getText().toString().trim();
        if (TextUtils.isEmpty(invitedId)) {
            ToastUtil.showToast("请输入被邀请人ID");
            return;
        }
        // This check comes after validation, so an empty ID still shows its toast while a submit
        // is pending.
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        showLoadingDialog();
        HostInviteApi.submitInviteApply(invitedId, proofImage, new HostInviteApi.InviteApplyCallback() {
            @Override
            public void onSuccess(String message) {
                isSubmitting = false;
                closeLoadingDialog();
                // The flag and dialog are reset before this check, so they clear even when the
                // screen is gone. The form is only touched while the screen is alive.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ToastUtil.showToast(message);
                // A successful submit empties the ID field and the proof.
                bind.etInvitedUserId.setText("");
                clearProof();
            }

            @Override
            public void onError(String errorMessage) {
                // On error the typed ID and the proof stay in place for another try.
                isSubmitting = false;
                closeLoadingDialog();
                ToastUtil.showToast(errorMessage);
            }
        });
    }

    /**
     * The records list opens full screen over this one and pages in PAGE_SIZE rows at a time.
     */
    private void showRecords() {
        ActivityHostInviteRecordsBinding records = ActivityHostInviteRecordsBinding.inflate(getLayoutInflater());
        // Theme_Light_NoTitleBar makes the dialog fill the screen with no title bar.
        Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(records.getRoot());
        records.ivBack.setOnClickListener(v -> dialog.dismiss());
        recordAdapter = new HostInviteRecordAdapter(mContext);
        records.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        records.recyclerView.setAdapter(recordAdapter);
        // Pull to refresh reloads from page 1 and replaces the rows.
        records.swipeRefresh.setOnRefreshListener(() -> loadRecords(records, true));
        records.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the bottom is reached. The count check stops once all rows are in. For
                // example, a total of 45 with 40 rows shown loads page 3.
                if (dy > 0 && !recyclerView.canScrollVertically(1)
                        && recordAdapter.getItemCount() < recordTotal) {
                    loadRecords(records, false);
                }
            }
        });
        dialog.show();
        // The first load runs as a refresh, so the list starts at page 1.
        loadRecords(records, true);
    }

    private void loadRecords(ActivityHostInviteRecordsBinding records, boolean refresh) {
        if (isLoadingRecords) {
            return;
        }
        isLoadingRecords = true;
        // A refresh always asks for page 1; otherwise the page after the last one loaded is
        // requested.
        int page = refresh ? 1 : recordPage + 1;
        HostInviteApi.getInviteList(page, PAGE_SIZE, new HostInviteApi.InviteListCallback() {
            @Override
            public void onSuccess(List<HostInviteApplyItem> data, int total) {
                isLoadingRecords = false;
                records.swipeRefresh.setRefreshing(false);
                // recordPage and recordTotal are set only on success.
                recordPage = page;
                recordTotal = total;
                if (refresh) {
                    // A refresh replaces the adapter's rows; a next page is appended to them.
                    recordAdapter.setData(data);
                    if (data.isEmpty()) {
                        ToastUtil.showToast("暂无邀请记录");
                    }
                } else {
                    recordAdapter.addData(data);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // The flag is cleared on error too, or no later load could start.
                isLoadingRecords = false;
                records.swipeRefresh.setRefreshing(false);
                ToastUtil.showToast(errorMessage);
            }
        });
    }
}
