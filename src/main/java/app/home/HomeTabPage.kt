package app.home

import app.navigation.page.Navigable

/** A page shown as one tab of the home page: told when its tab shows and hides. */
interface HomeTabPage : Navigable.VisibilityAware
