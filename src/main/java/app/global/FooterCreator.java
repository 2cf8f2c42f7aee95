package app.global;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * The footer every SmartRefreshLayout gets unless its screen sets one: the classic
 * "pull up to load more" footer.
 */
public class FooterCreator implements DefaultRefreshFooterCreator {

    public static final FooterCreator creator = new FooterCreator();

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context);
    }
}
