/*
 * Pairing page of the wireless-debugging flow: the user types or captures the pairing code, IP
 * address and port, and submit passes them to the host WifiDebugActivity's pairAdb. The capture
 * path starts OrcPairCodeActivity for a result. On success the text that activity saved to a file
 * goes through a token request chained into getImgText. The returned word lines are searched for
 * an address:port and a numeric code, which then fill the three input fields. The other buttons
 * ask the activity to switch pages, and onResume records a timestamp.
 */
package com.melromex.phonemanager.parent.ui.fragment.wifiDebug;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.ImageWordResp;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.OrcPairCodeActivity;
import com.melromex.phonemanager.parent.ui.activity.SetPermissions.WifiDebugActivity;

import base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import app.ui.binding.PairWifiDebugBinding;

import app.util.FileUtils2;
import app.util.Logger;

import regex.PatternMatcher;

import model.PairInfo;

import com.rxjava.rxlife.RxLife;

public class OcrPairFragment extends BaseFragment {

    public long getResumeTime() {
        return resumeTime;
    }

    /**
     * Milliseconds at the latest onResume, 0 before the first one.
     */
    public long resumeTime = 0;

    /**
     * Set in onViewCreated by casting the host, so a host of another type throws there, and that
     * exception is only logged and leaves every listener unbound.
     */
    public WifiDebugActivity wifiActivity = null;
    public PairWifiDebugBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PairWifiDebugBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is valid only between onCreateView and onDestroyView and is null outside that
        // span.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            wifiActivity = (WifiDebugActivity) getActivity();
            initText();
            bindListeners();
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    private void bindListeners() {
        binding.scanPairCodeText.setOnClickListener(this::onOcrClick);
        binding.wifiDebugBottom.serviceButton.setOnClickListener(this::onKefuClick);
        binding.wifiDebugBottom.stepButton.setOnClickListener(this::onDebugTipClick);
        binding.submitButton.setOnClickListener(this::onPairClick);
    }

    private void initText() {
        binding.numberText.setText(R.string.str_5);
    }

    private void onOcrClick(View view) {

        Intent intent = new Intent(getContext(), OrcPairCodeActivity.class);
        // 101 is the request code that onActivityResult checks before reading the captured text.
        startActivityForResult(intent, 101);

    }

    /**
     * The string given to switchPage names the page the host activity is asked to show.
     */
    private void onKefuClick(View view) {
        ((WifiDebugActivity) getActivity()).switchPage("toKefu");
    }

    private void onDebugTipClick(View view) {
        ((WifiDebugActivity) getActivity()).switchPage("openDebugTip");
    }

    /**
     * Checks the code, then the IP, then the port, stopping at the first empty field with an
     * inline error and a toast. Pairing is passed on only when all three are non-empty, and
     * whitespace-only text counts as filled.
     */
    private void onPairClick(View view) {
        String pairCode = binding.codeEdit.getText().toString();
        if (TextUtils.isEmpty(pairCode)) {
            binding.codeEdit.setError(getString(R.string.tip_please_enter_wlan_pairing_code));
            showToast(getString(R.string.tip_please_enter_wlan_pairing_code));
            return;
        }

        String addressText = binding.ipEdit.getText().toString();
        if (TextUtils.isEmpty(addressText)) {
            binding.ipEdit.setError(getString(R.string.tip_please_enter_ip_address));
            showToast(getString(R.string.tip_please_enter_ip_address));
            return;
        }

        String portSrt = binding.portEdit.getText().toString();
        if (TextUtils.isEmpty(portSrt)) {
            binding.portEdit.setError(getString(R.string.tip_please_enter_port_number));
            showToast(getString(R.string.tip_please_enter_port_number));
            return;
        }
        wifiActivity.pairAdb(addressText, portSrt, pairCode);
    }

    /**
     * Takes a Disposable so it can serve as the doOnSubscribe callback by method reference.
     */
    private void showLoading(Disposable disposable) {
        showLoadingDialog(getString(R.string.str_loading));
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    // Picks the address:port and the pairing code from the lines that follow their labels
    @SuppressLint("CheckResult")
    private void parseOcrResult(ImageWordResp imageWordResp) {
        try {
            PairInfo wlanPairInfo = new PairInfo();
            // For each line containing a label, every later line is scanned and a later match
            // overwrites an earlier one, so the lowest matching line wins.
            for (int index = 0; index < imageWordResp.getWordsResult().size(); index++) {
                String words = imageWordResp.getWordsResult().get(index).getWords();

                if (words.contains(getString(R.string.label_address_and_port))) {

                    // Four dot-separated digit groups, a colon, then digits.
                    PatternMatcher ocrUtil = new PatternMatcher("(\\d+\\.\\d+\\.\\d+\\.\\d+)\\:(\\d+)");
                    for (int wordIndex = index + 1; wordIndex < imageWordResp.getWordsResult().size(); wordIndex++) {
                        String addressPort = imageWordResp.getWordsResult().get(wordIndex).getWords();
                        if (ocrUtil.matches(addressPort)) {
                            String addressText = addressPort.split(":")[0];
                            String portSrt = addressPort.split(":")[1];
                            wlanPairInfo.ip = addressText;
                            wlanPairInfo.port = portSrt;

                        }
                    }

                }

                if (words.contains(getString(R.string.pairwifidebug_frag_str_001))) {

                    // The anchored pattern accepts only lines made entirely of digits.
                    PatternMatcher ocrUtil = new PatternMatcher("^\\d+$");
                    for (int wordIndex = index + 1; wordIndex < imageWordResp.getWordsResult().size(); wordIndex++) {
                        String pairCode = imageWordResp.getWordsResult().get(wordIndex).getWords();
                        if (ocrUtil.matches(pairCode)) {
                            wlanPairInfo.pairCode = pairCode;

                        }
                    }

                }

            }


            Logger.logObject("RxHttp", wlanPairInfo);
            // Only the code decides success, so a missing address or port does not stop the fields
            // from being filled.
            if (TextUtils.isEmpty(wlanPairInfo.pairCode)) {
                showToast(getString(R.string.status_get_address_and_port_failed));
                return;
            }
            // Results already arrive on the main thread, where runOnUiThread runs the fill
            // immediately.
            getActivity().runOnUiThread(() -> fillPairInfo(wlanPairInfo));
        } catch (Exception ex) {
            // Any exception while parsing, such as a null word list, is only printed, and the user
            // sees no message.
            ex.printStackTrace();
        }
    }

    /**
     * Runs for a failure in either the token request or the text request and shows the same
     * message as a missing code.
     */
    private void onOcrError(Throwable throwable) {
        showToast(getString(R.string.status_get_address_and_port_failed));
    }

    /**
     * Writes to views, so it must run on the main thread.
     */
    public final void fillPairInfo(PairInfo pairInfo) {
        binding.codeEdit.setText(pairInfo.pairCode);
        binding.ipEdit.setText(pairInfo.ip);
        binding.portEdit.setText(String.valueOf(pairInfo.port));
    }

    // Sends the captured pairing screen text to the OCR service and fills in the fields
    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 101 is handled, and a cancelled capture does
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            try {
                // A failed read is caught below and only printed, so no request is made.
                String imgText = FileUtils2.readFileText(Config.getFileSPath() + "/img/OrcPairCode.txt");

                // The token request runs first, and flatMap passes its token with the image text
                // to getImgText. doOnSubscribe shows the loading dialog, and doFinally hides it on
                // success, error or disposal. Results are observed on the main thread, and RxLife
                // binds the subscription to this fragment's lifecycle so it is disposed with it.
                NetServer.getInstance().getBaiduToken()
                        .doOnSubscribe(this::showLoading)
                        .doFinally(this::hideLoading)
                        .flatMap(access_token -> NetServer.getInstance().getImgText(access_token, imgText))
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(this::parseOcrResult, this::onOcrError);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
