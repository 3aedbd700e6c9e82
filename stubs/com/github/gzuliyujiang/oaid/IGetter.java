// Stands in for Android_CN_OAID's com.github.gzuliyujiang.oaid.IGetter (not served).
package com.github.gzuliyujiang.oaid;

import androidx.annotation.NonNull;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(@NonNull Exception error);
}
