package app.discover.feeds

import app.navigation.NavigationHost

/** NewFeedsPage's navigation host, as the post job calls it. */
internal fun NewFeedsPage.getPageHost(): NavigationHost = navigationHost
