/*
 * Collects the WLAN pairing code, IP and port for the pairing step, typed in or read from a
 * scanned image, and passes them to WifiDebugActivity.pairAdb. Scanning starts OrcPairCodeActivity
 * with request code 101. On an OK result onActivityResult reads img/OrcPairCode.txt under
 * Config.getFileSPath(), fetches a token and sends both to getImgText. parsePairResult then parses
 * the word list and fills the three fields on the UI thread. Navigation and pairing both go
 * through the hosting activity.
 */
package com.melromex.phonemanager.parent.ui.fragment.wifiDebug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.ImageWordResp;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.OrcPairCodeActivity;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.WifiDebugActivity;

import app.util.FileUtils2;
import app.util.Logger;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import model.PairInfo;

import regex.PatternMatcher;

import com.rxjava.rxlife.RxLife;

public class PairWifiDebugFragment extends BaseFragment {
    public View rootView;

    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etIP)
    EditText etIP;
    @BindView(R.id.etPort)
    EditText etPort;
    @BindView(R.id.tvNumber)
    TextView tvNumber;

    /**
     * Reset in every onResume and exposed through getStartTime.
     */
    public long startTime = 0;
    /**
     * Set once in onViewCreated; onClick casts getActivity() again itself.
     */
    public WifiDebugActivity activity = null;
    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pair_wifi_debug, null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            ButterKnife.bind(this, view);
            activity = (WifiDebugActivity) getActivity();
            // Runs after bind because it writes to tvNumber.
            showStepFive();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public final void showStepFive() {
        // Step number in the header; the connect page shows 4.
        tvNumber.setText("5");
    }

    @OnClick
    public void onClick(View v) {
        WifiDebugActivity activity = (WifiDebugActivity) getActivity();
        switch (v.getId()) {
            case R.id.tvScanPairCode: {
                //扫码配对码
                Intent intent = new Intent(getContext(), OrcPairCodeActivity.class);
                // 101 is the request code onActivityResult checks.
                startActivityForResult(intent, 101);
            }
            break;
            case R.id.tvTokefu: {
                //跳转到客服页面
                activity.switchPage("toKefu");
            }
            break;
            case R.id.tvReturn: {
                //返回上一步
                activity.switchPage("openDebugTip");
            }
            break;
            case R.id.btSubmit: {
                //下一步
                String pairCode = etCode.getText().toString();
                // Fields are checked in the order code, IP, port, and the first empty one gets the
                // error and toast and stops the submit. Values are not format-checked, and nothing
                // is saved to preferences here, unlike the connect page.
                if (TextUtils.isEmpty(pairCode)) {
                    etCode.setError("请输入WLAN配对码");
                    showToast("请输入WLAN配对码");
                    return;
                }
                String ip = etIP.getText().toString();
                if (TextUtils.isEmpty(ip)) {
                    etIP.setError("请输入IP地址");
                    showToast("请输入IP地址");
                    return;
                }

                String port = etPort.getText().toString();
                if (TextUtils.isEmpty(port)) {
                    etPort.setError("请输入端口号");
                    showToast("请输入端口号");
                    return;
                }
                // All three values reach pairAdb as the raw strings from the fields.
                activity.pairAdb(ip, port, pairCode);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled scans are ignored.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            try {
                // The scan result arrives as a file; its text is passed to requestImageText as
                // url.
                String base64 = FileUtils2.readFileText(Config.getFileSPath() + "/img/OrcPairCode.txt");
                // Token first, then flatMap into the text request. The loading dialog opens on
                // subscribe and closes in doFinally on any outcome, and RxLife.to(this) ties the
                // subscription to this fragment's lifecycle.
                NetServer.getInstance().getBaiduToken()
                        .doOnSubscribe(this::showLoading)
                        .doFinally(this::dismissLoading)
                        .flatMap(token -> requestImageText(base64, token))
                        .to(RxLife.to(this))
                        .subscribe(this::parsePairResult, this::onPairError);
            } catch (Exception e) {
                // A failure to read the file is only printed; no toast is shown.
                e.printStackTrace();
            }
        }
    }

    private void showLoading(Disposable disposable) throws Throwable {
        showLoadingDialog("加载中...");
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * Static so it can be the flatMap function; it forwards to getImgText in (token, url) order.
     */
    public static ObservableSource<ImageWordResp> requestImageText(String url, String token) throws Throwable {
        return NetServer.getInstance().getImgText(token, url);
    }

    private void fillPairInfo(PairInfo pairInfo) {
        etCode.setText(pairInfo.code);
        etIP.setText(pairInfo.ip);
        etPort.setText(String.valueOf(pairInfo.port));
    }

    private void parsePairResult(ImageWordResp resp) throws Throwable {
        try {
            PairInfo pairInfo = new PairInfo();
            for (int i = 0; i < resp.getWordsResult().size(); i++) {
                String data = resp.getWordsResult().get(i).getWords();
                if (data.contains("地址和端口")) {
                    //下一条是地址
                    PatternMatcher regexMatcher = new PatternMatcher("(\\d+\\.\\d+\\.\\d+\\.\\d+)\\:(\\d+)");
                    for (int j = i + 1; j < resp.getWordsResult().size(); j++) {
                        String data1 = resp.getWordsResult().get(j).getWords();
                        if (regexMatcher.matches(data1)) {
                            String ip = data1.split(":")[0];
                            String port = data1.split(":")[1];
                            pairInfo.ip = ip;
                            pairInfo.port = port;
                        }
                    }
                }
                if (data.contains("WLAN配对码")) {
                    PatternMatcher regexMatcher = new PatternMatcher("^\\d+$");
                    for (int j = i + 1; j < resp.getWordsResult().size(); j++) {
                        String pairCode = resp.getWordsResult().get(j).getWords();
                        if (regexMatcher.matches(pairCode)) {
                            pairInfo.code = pairCode;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(pairInfo.code)) {
                showToast("获取地址和端口失败");
            } else {
                // The fill is posted to the UI thread and writes all three fields, including any
                // that parsing left unset.
                getActivity().runOnUiThread(() -> fillPairInfo(pairInfo));
            }
        } catch (Exception e) {
            // Parsing exceptions are printed only, with no toast.
            e.printStackTrace();
        }
    }

    private void onPairError(Throwable e) throws Throwable {
        showToast("获取地址和端口失败");
    }
}
