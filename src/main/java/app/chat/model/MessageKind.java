/*
 * Message kinds with wire codes, which skip some numbers and end with Time at 1000.
 * Companion.fromCode turns a code back into its constant and maps every unlisted code to Unknown.
 */
package app.chat.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MessageKind {
    Unknown(0),
    Text(1),
    Face(2),
    Voice(3),
    Image(4),
    Location(5),
    Command(6),
    Gift(7),
    RequestGift(11),
    NameCard(12),
    Call(13),
    CallResponse(14),
    System(16),
    Revoke(17),
    ExchangeWechat(18),
    ExchangeWechatResponse(19),
    ExchangeLocation(20),
    ExchangeLocationResponse(21),
    ExchangeWechatGuide(22),
    RedPacket(23),
    InfoCard(24),
    Time(1000);

    public final int code;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * A switch on the raw code. For example, 4 gives Image, 23 gives RedPacket, and 8, 15, 999
         * or any negative gives Unknown. Since Unknown's own code 0 falls to the default,
         * fromCode(k.code) returns k for every constant. Adding a constant also needs a case here,
         * or its code will decode as Unknown.
         */
        public static MessageKind fromCode(int code) {
            switch (code) {
                case 1: return Text;
                case 2: return Face;
                case 3: return Voice;
                case 4: return Image;
                case 5: return Location;
                case 6: return Command;
                case 7: return Gift;
                case 11: return RequestGift;
                case 12: return NameCard;
                case 13: return Call;
                case 14: return CallResponse;
                case 16: return System;
                case 17: return Revoke;
                case 18: return ExchangeWechat;
                case 19: return ExchangeWechatResponse;
                case 20: return ExchangeLocation;
                case 21: return ExchangeLocationResponse;
                case 22: return ExchangeWechatGuide;
                case 23: return RedPacket;
                case 24: return InfoCard;
                case 1000: return Time;
                default: return Unknown;
            }
        }
    }

    public static final Companion companion = new Companion(null);

    MessageKind(int code) {
        this.code = code;
    }
}
