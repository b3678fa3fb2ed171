/*
 * Wraps an image chat message whose content is a CustomImageBean and draws it into a chat row.
 * showMessage sizes an ImageView from the image's stored width and height, keeping each side
 * between 60 and 200 density-independent units. It then loads an existing local file, a thumbnail
 * or the remote image into that view. Tapping the bubble opens either this one image or, once the
 * message is sent or read, up to 100 image messages from the conversation history so the viewer
 * can page through them, starting at this one.
 */
package com.jaldaro.app.bean.message;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Utils;
import com.socks.library.KLog;

import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomImageMessage extends Message {

    private CustomImageBean mMyCustomBean;

    public CustomImageBean getmMyCustomBean() {
        return mMyCustomBean;
    }

    /**
     * Falls back to 0 when no bean is set, so callers always get a number.
     */
    public int getType() {
        if(null != mMyCustomBean){
            return mMyCustomBean.getMsg_type();
        }else {
            return 0;
        }

    }

    public CustomImageMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        // The cast assumes the IM content is a CustomImageBean; any other content type throws
        // ClassCastException here.
        mMyCustomBean = (CustomImageBean) message.getContent();
    }

    public CustomImageMessage(CustomImageBean mMyCustomBean, String targetId) {
        this.mMyCustomBean = mMyCustomBean;
        // Builds a new private-conversation message addressed to targetId around the same bean, so
        // getmMyCustomBean and message.getContent() refer to one object.
        this.message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, mMyCustomBean);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        // If the message was revoked, the row stays as clearView left it and no image is drawn.
        if (checkRevoke(viewHolder)) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.item_message_img, null);
        ImageView tvTitle = (ImageView) v.findViewById(R.id.iv_img);
        // Both bounds are in dp and are turned into pixels by density below; at density 3 the
        // bounds become 600 px and 180 px.
        int maxWidth = 200;
        int minWidth = 60;
        Resources res = context.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        float density = displayMetrics.density;//得到当前屏幕像素密度
        float maxWidth1 = maxWidth * density;//转换成最终显示在界面上的一个级别
        float minWidth1 = minWidth * density;//转换成最终显示在界面上的一个级别
        int width = mMyCustomBean.getExt_info().getWidth();
        int height = mMyCustomBean.getExt_info().getHeight();
        float w;
        float h;
        // The longer side drives the scaling; equal sides take the height branch below. Example at
        // density 3: a 1200x600 image scales by 600/1200 = 0.5, giving 600x300, and 300 is above
        // 180, so it keeps its ratio. A 1200x200 image would get a height of 100, which is raised
        // to 180, giving 600x180, so the ratio is not kept.
        if (width > height) {// 宽大于高
            if (width > maxWidth1) {// 长边大于200
                float v1 = maxWidth1 / width;
                h = v1 * height;

                if (h > minWidth1) {
                    w = maxWidth1;
                } else {
                    w = maxWidth1;
                    h = minWidth1;
                }
            } else if (width < minWidth1) {
                float v1 = minWidth1 / width;
                h = v1 * height;
                if (h < maxWidth1) {
                    w = minWidth1;
                } else {
                    w = minWidth1;
                    h = maxWidth1;
                }
            } else {
                // Within range the width is kept, and the height comes from the ratio capped at 3,
                // so the short side is never under a third of the long one. For example, 400x100
                // has a ratio of 4, which is capped to 3, so the height becomes 133.
                w = width;
                // aspect ratio, capped at 3
                float ratio = (float) width / height;
                if (ratio > 3) {
                    ratio = 3;
                }
                h = width / ratio;
            }
        } else {// 高大于宽
            if (height > maxWidth1) {// 长边大于200
                float v1 = maxWidth1 / height;
                w = v1 * width;
                if (w > minWidth1) {
                    h = maxWidth1;
                } else {
                    h = maxWidth1;
                    w = minWidth1;
                }
            } else if (height < minWidth1) {
                float v1 = minWidth1 / height;
                w = v1 * width;
                if (w < maxWidth1) {
                    h = minWidth1;
                } else {
                    h = minWidth1;
                    w = maxWidth1;
                }
            } else {
                h = height;
                // aspect ratio, capped at 3
                float ratio = (float) height / width;
                if (ratio > 3) {
                    ratio = 3;
                }
                w = height / ratio;
            }
        }

        ViewGroup.LayoutParams vl = tvTitle.getLayoutParams();
        // Float sizes are truncated to whole pixels.
        vl.width = (int) w;
        vl.height = (int) h;
        tvTitle.setLayoutParams(vl);

        // Load priority is an existing local file (center-cropped), then a non-empty thumbnail
        // with whitespace trimmed, then the full image address. A stored local path whose file has
        // been deleted falls through to the remote sources.
        if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getLocalityImage())) {
            File file = new File(mMyCustomBean.getExt_info().getLocalityImage());
            if (file.exists()) {
                ImageLoadeUtils.loadLocalityImageCenterCrop(context, mMyCustomBean.getExt_info().getLocalityImage(), tvTitle);
            } else {
                if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getThumbnail())) {
                    ImageLoadeUtils.loadImage(context, mMyCustomBean.getExt_info().getThumbnail().trim(), tvTitle);
                }else {
                    ImageLoadeUtils.loadImage(context, mMyCustomBean.getExt_info().getImage(), tvTitle);
                }

            }
        } else {
            if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getThumbnail())) {
                ImageLoadeUtils.loadImage(context, mMyCustomBean.getExt_info().getThumbnail().trim(), tvTitle);
            }else {
                ImageLoadeUtils.loadImage(context, mMyCustomBean.getExt_info().getImage(), tvTitle);
            }

        }

        // The inflated view and the click listener both go on the same bubble returned by
        // getBubbleView(viewHolder, 2).
        getBubbleView(viewHolder, 2).addView(v);
        getBubbleView(viewHolder, 2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only SENT or READ messages open the history gallery. Any other status opens just
                // this image, using the local file if it still exists, otherwise the remote image
                // address.
                if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT ||
                        message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.READ) {
                    KLog.d(" onClick ");
                    getAllImage(context);
                } else {
                    KLog.d(" onClick getImage =  " + mMyCustomBean.getExt_info().getImage());
                        if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getLocalityImage())) {
                            File file = new File(mMyCustomBean.getExt_info().getLocalityImage());
                            if (file.exists()) {
                                Utils.lookImage_havedown(context,mMyCustomBean.getExt_info().getLocalityImage());
                            }else{
                                Utils.lookImage_havedown(context,mMyCustomBean.getExt_info().getImage());
                            }
                        }else {
                            Utils.lookImage_havedown(context,mMyCustomBean.getExt_info().getImage());
                        }
                }
            }
        });


        showStatus(viewHolder);
    }

    /**
     * Asks the IM client for up to 100 messages tagged "JT:USER_IMAGE" in the private conversation
     * with this message's target. The result is delivered asynchronously to the callback, which
     * uses the context captured from showMessage.
     */
    private void getAllImage(Context context) {
        List<String> list = new ArrayList<>();
        list.add("JT:USER_IMAGE");
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, message.getTargetId(), list, 0L, 100, RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                String localityImage = mMyCustomBean.getExt_info().getLocalityImage();
                if (!TextUtils.isEmpty(localityImage) && new File(localityImage).exists()) {
                    Utils.lookImage_havedown(context, localityImage);
                } else {
                    Utils.lookImage_havedown(context, mMyCustomBean.getExt_info().getImage());
                }
            }

            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> lmessage) {
                // A null history or a missing bean for this message means no viewer is opened.
                if (lmessage == null) {
                    return;
                }
                if (mMyCustomBean == null) {
                    return;
                }
                List<String> imglist = new ArrayList<>();
                int index = 0;
                String getImage = mMyCustomBean.getExt_info().getImage();
                String localityImage = mMyCustomBean.getExt_info().getLocalityImage();
                String thumbnail = mMyCustomBean.getExt_info().getThumbnail();
                // Each image message adds at most one entry: its existing local file, else its
                // image address, else its thumbnail. index records the last entry whose chosen
                // source equals this message's field of the same kind. A history item whose bean
                // or ext_info is null ends the whole callback at once, so no viewer opens.
                for (int i = 0; i < lmessage.size(); i++) {
                    MessageContent content = lmessage.get(i).getContent();
                    if (content instanceof CustomImageBean) {
                        CustomImageBean imageBean = ((CustomImageBean) content);
                        if (imageBean == null) {
                            return;
                        }
                        if (imageBean.getExt_info() == null) {
                            return;
                        }
                        String localityImage1 = imageBean.getExt_info().getLocalityImage();
                        String getImage1 = imageBean.getExt_info().getImage();
                        String thumbnail1 = imageBean.getExt_info().getThumbnail();

                        if (!TextUtils.isEmpty(localityImage1) && new File(localityImage1).exists()) {
                            imglist.add(localityImage1);
                            if (localityImage1.equals(localityImage)) {
                                index = imglist.size() - 1;
                            }
                        } else if (!TextUtils.isEmpty(getImage1)) {
                            imglist.add(getImage1);
                            if (getImage1.equals(getImage)) {
                                index = imglist.size() - 1;
                            }
                        } else if (!TextUtils.isEmpty(thumbnail1)) {
                            imglist.add(thumbnail1);
                            if (thumbnail1.equals(thumbnail)) {
                                index = imglist.size() - 1;
                            }
                        }
                    }
                }
                // After the list is reversed, the index is mirrored to match. With 5 entries and a
                // match at 1, the new index is 5-1-1 = 3. With no match, index stays 0 and maps to
                // the last entry.
                Collections.reverse(imglist);
                if (imglist.size() > 0) {
                    index = imglist.size() - 1 - index;
                }
                // These clamps keep index inside a non-empty list.
                if (index < 0) {
                    index = 0;
                }
                if (index > imglist.size() - 1) {
                    index = imglist.size() - 1;
                }
                KLog.d(" index =  " + index);
                // Hands the ordered list and the start position to the image viewer.
                Utils.lookImage(context, index, imglist);
            }
        });
    }


    @Override
    public void save() {

    }

    @Override
    public String getSummary() {
        // Fixed label used wherever a text summary of the message is shown, such as conversation
        // lists.
        return "[图片]";
    }


}
