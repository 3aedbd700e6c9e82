// Stands in for Umeng Share's com.umeng.socialize.media.BaseMediaObject (share-core is not served):
// the title and description every shared media carries.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String title;
    protected String description;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
