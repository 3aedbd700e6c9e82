package event;

import java.util.ArrayList;

/**
 * Download progress from DownloadIntentService: "update" with a percent, then "finish". Some
 * subscribers read the string as type, others as status; both hold the same value.
 */
public class DownloadEvent {
    public String type;
    public String status;
    public int progress;
    public ArrayList files;

    public DownloadEvent(String type, int progress) {
        this.type = type;
        this.status = type;
        this.progress = progress;
    }

    public DownloadEvent(String type, ArrayList files) {
        this.type = type;
        this.status = type;
        this.files = files;
    }
}
