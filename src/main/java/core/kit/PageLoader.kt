package core.kit

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/** What loads a list page's pages (its pull-down refresh and its load-more); the list page (MatchFragment) is its own. */
interface PageLoader : OnRefreshLoadMoreListener
