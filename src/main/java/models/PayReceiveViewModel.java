/*
 * Groups one PayReceiveHeaderViewModel with its PayReceiveArticleViewModel rows. There are no
 * setters, and getArticles returns the stored list itself, or null if none was set.
 */
package models;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class PayReceiveViewModel implements Serializable {
    private List<PayReceiveArticleViewModel> Articles;
    private PayReceiveHeaderViewModel Header ;

    public List<PayReceiveArticleViewModel> getArticles() {
        return Articles;
    }

    public PayReceiveHeaderViewModel getHeader() {
        return Header;
    }
}
