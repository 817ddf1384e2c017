package hs.csc.com.am.ui.mine.acitivity;

import com.scwang.smartrefresh.layout.a.k;
import com.scwang.smartrefresh.layout.e.c_2;

final class UpperShelfRefreshListener implements c_2 {
    final UpperShelfAwardActivity activity;

    UpperShelfRefreshListener(UpperShelfAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a_(k refreshLayout) {

        activity.loadData(false);
    }
}
