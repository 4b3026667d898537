package app.profit.exchange

/** The exchange page under the name its coroutines give it. */
typealias IntegralPage = IntegralExchangePage

/** The withdraw levels' view model under the name its loader gives it. */
typealias WithdrawViewModel = WithDrawModelViewModel

/** The keyword click handler of the integral records under the name its coroutine gives it. */
typealias ClickKeyWordsHandler = ClickKeywordsHandler
