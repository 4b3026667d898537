package app.page

/** The paging helper a list page holds (WhoSeeMeFragment.getPageHelper); the visitor list pages in its view model. */
class PageHelper
