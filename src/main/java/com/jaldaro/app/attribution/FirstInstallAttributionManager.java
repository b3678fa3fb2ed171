/*
 * Connects the first-install reporter to the app's HTTP and preference layers. The update methods
 * forward channels and identifiers to one reporter. requestReport either retires the reporter when
 * the persisted first_install flag is already false, or hands it a submitter that posts channel,
 * oaid and imei as parameters. A successful response clears the flag so later launches skip the
 * report. An error or a failed flag write reports failure, so a later requestReport can try again.
 */
package com.jaldaro.app.attribution;

import com.blankj.utilcode.util.SPUtils;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public final class FirstInstallAttributionManager {
    private final FirstInstallAttributionReporter reporter = new FirstInstallAttributionReporter();

    public void updateChannel(String channel) {
        reporter.updateChannel(channel);
    }

    public void updateChannelCandidate(String channel) {
        reporter.updateChannelCandidate(channel);
    }

    public void updateOaid(String oaid) {
        reporter.updateOaid(oaid);
    }

    public void updateImei(String imei) {
        reporter.updateImei(imei);
    }

    public void requestReport() {
        // The flag defaults to true, so a fresh install with no stored value goes on to report.
        if (!SPUtils.getInstance().getBoolean("first_install", true)) {
            reporter.markCompleted();
            return;
        }
        reporter.requestReport(new FirstInstallAttributionReporter.Submitter() {
            @Override
            public void submit(FirstInstallAttributionReporter.Payload payload,
                               final FirstInstallAttributionReporter.ResultCallback callback) {
                OkGo.<LzyResponse>post("https://api.service.example/setting/agree_protocol")
                        .params("channel", payload.getChannel())
                        .params("oaid", payload.getOaid())
                        .params("imei", payload.getImei())
                        .execute(new JsonCallback<LzyResponse>(false) {
                            @Override
                            public void onSuccess(Response<LzyResponse> response) {
                                try {
                                    // The flag is cleared before success is signalled. If the
                                    // write or the callback throws, onFailure is called, and the
                                    // reporter ignores it if success was already recorded.
                                    SPUtils.getInstance().put("first_install", false);
                                    callback.onSuccess();
                                } catch (RuntimeException ignored) {
                                    callback.onFailure();
                                }
                            }

                            @Override
                            public void onError(Response<LzyResponse> response) {
                                try {
                                    if (response != null) {
                                        super.onError(response);
                                    }
                                } finally {
                                    // Placed in finally so the reporter leaves its in-flight state
                                    // even when the base error handling throws or the response is
                                    // null.
                                    callback.onFailure();
                                }
                            }
                        });
            }
        });
    }
}
