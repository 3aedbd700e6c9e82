/*
 * Collects the IP address and port for the connect step of the WiFi debugging flow, typed in or
 * read from a scanned image, then saves them and asks the hosting WifiDebugActivity to show the
 * pairTip page keyed pairWifiDebugTip. Scanning starts OrcConnectCodeActivity with request code
 * 102. When it returns OK, onActivityResult reads img/OrcConnectCode.txt under
 * Config.getFileSPath(), fetches a token, passes both to getImgText and hands the returned word
 * list to parseWifiAddress, which fills the fields. All navigation goes through
 * activity.switchPage with string keys, so the fragment must be hosted by WifiDebugActivity.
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
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.OrcConnectCodeActivity;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.WifiDebugActivity;

import app.util.FileUtils2;
import app.util.Logger;
import app.util.SpUtils;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import regex.PatternMatcher;

import com.rxjava.rxlife.RxLife;

public class ConnectWifiDebugFragment extends BaseFragment {
    public View rootView;
    @BindView(R.id.etIP)
    EditText etIP;
    @BindView(R.id.etPort)
    EditText etPort;
    @BindView(R.id.tvNumber)
    TextView tvNumber;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.fragment_conntect_wifi_debug, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            ButterKnife.bind(this, view);
            // Prefills the IP from the wifi_ip key, which the btSubmit branch writes; the port
            // field starts empty.
            etIP.setText(SpUtils.get("wifi_ip"));
            // Step number shown in the header; the pairing page shows 5.
            tvNumber.setText("4");
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @OnClick
    public void onClick(View v) {
        // Unchecked cast: every branch except the scan one dereferences activity, so a host other
        // than WifiDebugActivity fails here.
        WifiDebugActivity activity = (WifiDebugActivity) getActivity();
        switch (v.getId()) {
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
            case R.id.tvScanConnectCode: {
                //扫码连接码
                Intent intent = new Intent(getContext(), OrcConnectCodeActivity.class);
                // 102 is the request code onActivityResult checks; the pairing page uses 101 for
                // its own scan.
                startActivityForResult(intent, 102);
            }
            break;
            case R.id.btSubmit: {
                //下一步
                String ip = etIP.getText().toString();
                // An empty field stops the submit with a toast and a field error; the IP and port
                // text is not checked for format.
                if (TextUtils.isEmpty(ip)) {
                    showToast("请输入IP地址");
                    etIP.setError("请输入IP地址");
                    return;
                }

                String port = etPort.getText().toString();
                if (TextUtils.isEmpty(port)) {
                    showToast("请输入端口号");
                    etPort.setError("请输入端口号");
                    return;
                }
                // Both values are saved under wifi_ip and wifi_port before the page switch;
                // wifi_ip is what onViewCreated prefills from on a later visit.
                SpUtils.put(getContext(), "wifi_ip", ip);
                SpUtils.save(getContext(), "wifi_port", port);
                activity.switchPage("pairWifiDebugTip");
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled scans are ignored.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            try {
                //收到扫码结果
                Logger.logDebug("RxHttp", "-----onActivityResult-----");
                // The scan result arrives as a file, not through data; its text is passed to
                // requestImageText as url.
                String base64 = FileUtils2.readFileText(Config.getFileSPath() + "/img/OrcConnectCode.txt");
                // The token request runs first and flatMap feeds its token into the text request.
                // The loading dialog opens on subscribe and doFinally closes it on success, error
                // or disposal. RxLife.to(this) ties the subscription to this fragment's lifecycle.
                NetServer.getInstance().getBaiduToken()
                        .doOnSubscribe(this::showLoading)
                        .doFinally(this::dismissLoading)
                        .flatMap(token -> requestImageText(base64, token))
                        .to(RxLife.to(this))
                        .subscribe(this::parseWifiAddress, this::onAddressError);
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
     * Static so it can serve as the flatMap function; it forwards to getImgText with the arguments
     * in (token, url) order.
     */
    public static ObservableSource<ImageWordResp> requestImageText(String url, String token) throws Throwable {
        return NetServer.getInstance().getImgText(token, url);
    }

    private void fillAddressAndPort(String address) {
        String ip = address.split(":")[0];
        String port = address.split(":")[1];
        etIP.setText(ip);
        etPort.setText(String.valueOf(port));
    }

    /**
     * Finds each entry containing 地址和端口 (address and port) and tests every later entry against the
     * ip:port pattern. Each match posts a fill to the UI thread, so with several matches the last
     * one stays in the fields. When getWordsResultNum() is 1 or less nothing is scanned, and that
     * case, like a list without a match, ends in the failure toast.
     */
    private void parseWifiAddress(ImageWordResp resp) throws Throwable {
        boolean find = false;
        if (resp.getWordsResultNum() > 1) {
            for (int i = 0; i < resp.getWordsResult().size(); i++) {
                String data = resp.getWordsResult().get(i).getWords();
                if (data.contains("地址和端口")) {
                    //下一条是地址
                    PatternMatcher regexMatcher = new PatternMatcher("(\\d+\\.\\d+\\.\\d+\\.\\d+)\\:(\\d+)");
                    for (int j = i + 1; j < resp.getWordsResult().size(); j++) {
                        String data1 = resp.getWordsResult().get(j).getWords();
                        if (regexMatcher.matches(data1)) {
                            getActivity().runOnUiThread(() -> fillAddressAndPort(data1));
                            find = true;
                        }
                    }
                }
            }
        }
        if (!find) {
            showToast("获取地址和端口失败");
        }
    }

    private void onAddressError(Throwable e) throws Throwable {
        showToast("获取地址和端口失败");
    }
}
