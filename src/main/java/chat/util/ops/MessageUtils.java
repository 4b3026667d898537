/*
 * Static helpers, none holding state, that build text for toString and log output, check values
 * for null Kotlin-style before Android view and ViewModel calls, wrap failures into error Results,
 * and send an in-app refresh broadcast. Most string helpers append to the StringBuilder they are
 * given and return its toString(), so the caller's builder keeps the appended text and can be
 * appended to again after the call. Several methods are aliases that pass their arguments straight
 * to another helper here, such as builderOfPairs to concatMixedFive, so the two spellings always
 * give the same result.
 */
package chat.util.ops;

import app.result.Result;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONScanner;
import com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory;

import app.navigation.base.BaseFragment2;
import app.drawable.PaddingParams;
import app.navigation.DefaultTransition;
import app.navigation.PageRoute;
import app.navigation.RouteBuilder;
import app.navigation.Transition;
import app.message.util.ChatUtilsKt;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.SpreadBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Pair;

import kotlinx.coroutines.ExecutorsKt;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.xmlpull.v1.XmlPullParser;

import pb.Conversation;

import pub.fury.im.common.error.CancelFailure;
import pub.fury.im.domain.entity.EMessage;
import pub.fury.lib.meta.Failure;

public class MessageUtils {
    /**
     * Wraps builder in a PageRoute, adds it to routes as the pair (argName, route) and always
     * returns the shared DefaultTransition instance; a null builder stops the call before anything
     * is added, and a null routes fails at the add.
     */
    public static Transition attachListener(RouteBuilder builder, String argName, SpreadBuilder routes) {
        if (builder == null) {
            // Throwing the null literal raises a NullPointerException.
            throw null;
        }

        PageRoute<?> route = new PageRoute<>(builder);

        routes.add(new Pair<>(argName,route));
        return DefaultTransition.INSTANCE;
    }

    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }

    public static String appendList(StringBuilder builder, List names, String s) {
        // append(Object) goes through String.valueOf, so a list of "a" and "b" gives "[a, b]" and
        // a null list gives "null".
        builder.append(names);
        builder.append(s);
        return builder.toString();
    }

    public static String appendBoolean(StringBuilder builder, boolean open, String s) {
        builder.append(open);
        builder.append(s);
        return builder.toString();
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String s) {
        builder.append(parser.getPositionDescription());
        builder.append(s);
        return builder.toString();
    }

    public static String appendMessageInfo(EMessage msg, StringBuilder s) {
        s.append(ChatUtilsKt.dumpMessage(msg));
        return s.toString();
    }

    public static StringBuilder newBuilderFromChar(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * The instruction is written into writer, but the returned builder is new and empty and has no
     * link to the writer.
     */
    public static StringBuilder emitMethodInsn(MethodWriter writer, int return_code, String s, String bg, String s1) {
        writer.visitMethodInsn(return_code,  s, bg, s1);
        return new StringBuilder();
    }

    public static StringBuilder newBuilderFromString(String param) {
        return new StringBuilder().append(param);
    }

    public static StringBuilder buildStringWithInt(String param, int d, String s) {
        return new StringBuilder().append(param).append(d).append(s);
    }

    public static int scaleAndOffset(int i, int i1, int i2, int i3) {
        // The product is computed in int before the truncating division, so it can overflow for
        // large inputs, and i2 == 0 throws ArithmeticException; for example, (5 * 3) / 2 + 1 = 7 +
        // 1 = 8.
        return (i * i1) / i2 + i3;
    }

    public static StringBuilder concatMixedFive(String a0, int a1, String a2, int a3, String a4) {
        return new StringBuilder().append(a0).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder builderOfPairs(String a0, int a1, String a2, int a3, String a4) {
        return concatMixedFive(a0, a1, a2, a3, a4);
    }

    public static String appendToString(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static StringBuilder concatTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder concatThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Writes p and then the list size, and returns the iterator so the caller can write each
     * element next; a reader must read the int, the size and then that many elements in the same
     * order. An empty list writes size 0 and yields an iterator with no elements.
     */
    public static Iterator writeListIterator(Parcel parcel, int p, List collection) {
        parcel.writeInt(p);
        parcel.writeInt(collection.size());
        return collection.iterator();
    }

    public static PropertyReference1Impl createProperty(Class owner, String name, String signature, int l ){
        PropertyReference1Impl res = new PropertyReference1Impl(owner, name, signature,l);
        // The reference is passed through Reflection.property1, and the instance built here is
        // what is returned.
        Reflection.property1(res);
        return res;

    }

    /**
     * Both factories go through ChatUtilsKt.toErrorResult; this one uses a CancelFailure with no
     * message and failureResult uses a Failure carrying str.
     */
    public static <T> Result<T> cancelledResult(){
        return ChatUtilsKt.toErrorResult(new CancelFailure());
    }

    public static <T> Result<T> failureResult(String str) {
        return ChatUtilsKt.toErrorResult(new Failure(str));
    }

    /**
     * tag and tagg are only checked, with msg and msgg as the parameter names in the exception;
     * the line logged at info level is made from mt and bg.
     */
    public static void logWithChecks(String tag, String msg, String tagg, String msgg, String mt,String bg){
        Intrinsics.checkParameterIsNotNull(tag,msg);
        Intrinsics.checkParameterIsNotNull(tagg,msgg);
        Log.i(mt, bg);
    }

    public static void appendWithSeparator(StringBuilder b, String a, char sep, String c) {
        b.append(a);
        b.append(sep);
        b.append(c);

    }

    /**
     * The insets and padding parameters are only checked for null, and the result is the view's
     * left padding.
     */
    public static int getPaddingLeftChecked(View view, String s, WindowInsetsCompat windowInsetsCompat, String s1, PaddingParams layoutPosition, String s2) {
        Intrinsics.checkNotNullParameter(view, s);
        Intrinsics.checkNotNullParameter(windowInsetsCompat, s1);
        Intrinsics.checkNotNullParameter(layoutPosition, s2);
        return view.getPaddingLeft();
    }

    public static void appendAll(StringBuilder sb0, String s0, String s1, String s2, String s3) {
        sb0.append(s0);
        sb0.append(s1);
        sb0.append(s2);
        sb0.append(s3);
    }

    public static void wrapExecutor(ExecutorService mOperationsExecutor, String s, ExecutorService executor) {
        // Only mOperationsExecutor is checked for null, with s as the expression name in the
        // exception; executor is then passed to ExecutorsKt.from.
        Intrinsics.checkNotNullExpressionValue(mOperationsExecutor, s);
        ExecutorsKt.from(executor);
    }

    public static void setViewVisibility(BaseFragment2 ui, int avatarView, String s, int visibility) {
        // If no view is cached under that id, the check throws a NullPointerException naming s
        // before setVisibility is reached.
        View v = ui.findCachedView(avatarView);
        Intrinsics.checkNotNullExpressionValue(v, s);
        v.setVisibility(visibility);
    }

    public static boolean isOwnMessage(EpoxyController owner,String model,Conversation.ChatMessage it,String getUserUsername){
        Intrinsics.checkNotNullParameter(owner, model);
        Intrinsics.checkNotNullParameter(it, getUserUsername);
        // The answer comes only from the message's isMe flag; owner is checked for null but not
        // read.
        return it.getIsMe();
    }

    public static int resolveVariable(StringBuilder index, String arrayName, String s, Object context) throws ReflectiveOperationException {
        // The builder's whole content becomes the variable name, including any text it already
        // held: an empty builder with "list" and "_asm" looks up "list_asm".
        index.append(arrayName);
        index.append(s);
        // ASMDeserializerFactory.Context (fastjson) is package-private: its var(name) is reached by reflection
        java.lang.reflect.Method var = context.getClass().getDeclaredMethod("var", String.class);
        var.setAccessible(true);
        // The Integer result is unboxed, so a null return would throw NullPointerException.
        return (Integer) var.invoke(context, index.toString());
    }

    public static View inflateLayout(ViewGroup parent, String s, int resLayout, ViewGroup divider, boolean address) {
        Intrinsics.checkNotNullParameter(parent, s);
        // parent supplies only the Context. The layout is inflated against divider with the
        // address flag, so when the flag is true and divider is not null, LayoutInflater returns
        // divider and not the new view.
        return LayoutInflater.from(parent.getContext()).inflate(resLayout,divider,address);
    }

    public static char charAtLexerBase(int i, int i1, int i2, JSONLexerBase sb){
        // The three offsets are summed into one index: 10 + 2 + 1 reads the char at 13.
        return sb.charAt(i + i1 + i2);
    }

    public static ViewModelProvider.Factory getDefaultFactory(Fragment obj, String msg) {
        // requireActivity throws IllegalStateException if the fragment is not attached. The
        // factory comes from the host activity, so models built with it are scoped to the activity
        // and not to the fragment.
        ComponentActivity activity = obj.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, msg);
        return activity.getDefaultViewModelProviderFactory();
    }

    public static char charAtScanner(int i, int i1, int i2, JSONScanner scanner) {
        return scanner.charAt(i + i1 + i2);
    }

    public static ViewModelStore getViewModelStore(Fragment obj, String msg1, String msg2) {
        ComponentActivity activity = obj.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, msg1);
        // The store belongs to the activity, so fragments of the same activity that use it share
        // the same ViewModel instances.
        ViewModelStore s = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(s, msg2);
        return s;
    }

    public static String doubleToString(double buffer){
        Double d = buffer;
        // Boxing and then unboxing leaves the value unchanged, so the result matches
        // String.valueOf(double): 2.0 gives "2.0".
        return String.valueOf(d.doubleValue());
    }

    /** A value read from a Kotlin field checked (Intrinsics.checkNotNullExpressionValue), as the timeline's say-hi calls it. */
    public static void checkExecutor(Object value, String name, Object same) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static String appendRecyclerInfo(RecyclerView recyclerView, StringBuilder description) {
        // Each part uses its object's toString, so a RecyclerView without an adapter or layout
        // manager prints "null" for that part.
        description.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return description.toString();
    }

    public static String appendClassName(Class type, StringBuilder description) {
        description.append(type.getName());
        return description.toString();
    }

    public static String appendSimpleNames(Class viewHolder, StringBuilder description, String delimiter1, String delimiter2) {
        // The same simple name is written twice, first followed by delimiter1 and then by
        // delimiter2.
        description.append(viewHolder.getSimpleName());
        description.append(delimiter1);
        description.append(viewHolder.getSimpleName());
        description.append(delimiter2);
        return description.toString();
    }

    public static String concatInt(String receiver, int pos) {
        // The concat helpers use String concatenation, so a null String or object argument appears
        // as "null".
        return receiver + pos;
    }

    /** TextFormatUtils' spelling of concatIntString. */
    public static String concatWithNumber(String receiver, int number, String s) {
        return concatIntString(receiver, number, s);
    }

    public static String concatIntString(String receiver, int getTake, String s) {
         return receiver + getTake + s;
    }

    public static String concatIntStringInt(String receiver, int intValue, String s, int getAndroidReceiverCallback) {
        return receiver + intValue + s + getAndroidReceiverCallback;
    }

    public static String concatMixedFiveAlt(String a0, int a1, String a2, int a3, String a4) {
        return a0 + a1 + a2 + a3 + a4;
    }

    public static String concatLong(String receiver, long getPosition) {
        return receiver + getPosition;
    }

    public static String concatUri(String receiver, Uri variable) {
        return receiver + variable;
    }

    public static float interpolate(float b, float a, float progress, float getAndroidReceiverCallback) {
        // The last parameter is the offset that is added, not a: b=10, a=2, progress=0.5, offset=2
        // gives (8 * 0.5) + 2 = 6.
        return ((b - a) * progress) + getAndroidReceiverCallback;
    }

    public static String concatFragment(String receiver, Fragment f, String s) {
        return receiver + f + s;
    }

    public static String concatObject(String receiver, Object local) {
        return receiver + local;
    }

    public static String concatStrings(String receiver, String description) {
        return receiver + description;
    }

    public static String concatStringsThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatType(String receiver, Type type) {
        return receiver + type;
    }

    public static String concatFailure(String receiver, Result f) {
        return receiver + f;
    }



    public static String appendIntChar(StringBuilder builder, int j0, char c) {
        builder.append(j0);
        builder.append(c);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int i, String s) {
        builder.append(i);
        builder.append(s);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long j0, String s) {
        builder.append(j0);
        builder.append(s);
        return builder.toString();
    }

    public static String appendStringChar(StringBuilder builder, String s0, char c) {
        builder.append(s0);
        builder.append(c);
        return builder.toString();
    }

    public static float solveLinear(float b, float a, float getPosition, float getAndroidReceiverCallback) {
        // Float division: b=2, a=3, getPosition=10 and divisor 2 give (10 - 6) / 2 = 2; a zero
        // divisor yields Infinity or NaN rather than an exception.
        return (getPosition - (a * b)) / getAndroidReceiverCallback;
    }

    public static String appendStringTwoChars(StringBuilder builder, String s, char c, char c2) {
        builder.append(s);
        builder.append(c);
        builder.append(c2);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder description, String delimiter1, String variable) {
        description.append(delimiter1);
        description.append(variable);
        return description.toString();
    }

    // The toString helpers of the price and album models under the names they call.
    public static StringBuilder newBuilder(String param) {
        return newBuilderFromString(param);
    }

    public static String appendIntAndBuild(StringBuilder builder, int i, String s) {
        return appendIntString(builder, i, s);
    }

    public static String appendObjectAndBuild(StringBuilder builder, Object o, String s) {
        // append(Object) uses String.valueOf, so a null o appends "null".
        return builder.append(o).append(s).toString();
    }

    public static String appendBooleanToString(StringBuilder builder, boolean b, String s) {
        return appendBoolean(builder, b, s);
    }

    /** The broadcast (inside the app) that the user's coins or VIP changed after a purchase. */
    public static final String ACTION_REFRESH_PROPS = "com.garrerix.android.action.REFRESH_PROPS";

    public static void sendRefreshBroadcast(android.content.Context context) {
        // setPackage limits delivery to receivers in this app's own package, so the broadcast does
        // not reach other apps.
        context.sendBroadcast(new android.content.Intent(ACTION_REFRESH_PROPS).setPackage(context.getPackageName()));
    }

    // The spellings the earnings rows and holders call (wallet).
    public static PropertyReference1Impl propertyReference(Class owner, String name, String signature, int l) { return createProperty(owner, name, signature, l); }
    /**
     * Same as inflateLayout: when attach is true and root is not null, the returned view is root.
     */
    public static View inflate(ViewGroup parent, String s, int resLayout, ViewGroup root, boolean attach) { return inflateLayout(parent, s, resLayout, root, attach); }
    public static StringBuilder newStringBuilder(String param) { return newBuilderFromString(param); }
    public static String buildString(StringBuilder builder, int i, String s) { return appendIntString(builder, i, s); }
    public static String buildStringWithChar(StringBuilder builder, int i, char c) { return appendIntChar(builder, i, c); }
}
