package app.chat.message.item;

/**
 * The request to exchange locations, shown as the WeChat exchange request is (SwitchWxReqModel): isDone once the other
 * side answered, onExchangeClick for the answer.
 */
public class ExchangeLocationModel extends SwitchWxReqModel {
}
