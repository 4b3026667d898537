/*
 * Shows a text chat message and turns links to configured domains into tappable spans. bindRow
 * reads the domain list from ConfigHolder.Default, builds a regex from it and wraps each match in
 * a ClickableTextSpan given a LinkClickHandler, which forwards taps to messageClickListener. It
 * then shows or hides the title block and the send-fail marker. TextMessageHolder finds the row's
 * views by ID.
 */
package app.chat.message.item;

import app.party.model.ConfigHolder;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.widget.SexAndAgeTagView;
import com.garrerix.android.widget.span.LinkedSpannableTextView;
import com.garrerix.android.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.chat.message3.TextSpanActionHandler;
import app.common.ClickableTextSpan;
import app.text.touch.ClickableLinkMovement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pub.fury.platform.conf.ParamConf;
import app.api.ViewIds;

public abstract class BaseTextMessageModel
  extends BaseMessageModel<BaseTextMessageModel.TextMessageHolder>
{
  public String text = "";
  public Function1<? super String, Unit> messageClickListener;
  public boolean showTitle;

  public static final class TextMessageHolder
    extends MessageHolder
  {
    public LinkedSpannableTextView message;
    public TextView nickname;
    public View userTitle;
    public SexAndAgeTagView sexAndAgeView;
    public ImageView authIcon;
    public ImageView sendFail;

    @Override
    public void bindViews(View itemView)
    {
      // The inner item view, not the root, becomes the holder's item view, so the base's row click
      // listener is attached to it.
      View itemRef = itemView.findViewById(ViewIds.item);
      setItemView(itemRef);
      View messageView = itemView.findViewById(R.id.message);
      message = ((LinkedSpannableTextView)messageView);
      View nicknameView = itemView.findViewById(ViewIds.nickname);
      nickname = ((TextView)nicknameView);
      View userTitleView = itemView.findViewById(ViewIds.userTitle);
      userTitle = userTitleView;
      View sexAndAgeTagView = itemView.findViewById(ViewIds.sexAndAgeView);
      sexAndAgeView = ((SexAndAgeTagView)sexAndAgeTagView);
      View authIconView = itemView.findViewById(ViewIds.humanAuthIcon);
      authIcon = ((ImageView)authIconView);
      View sendFailView = itemView.findViewById(ViewIds.sendFail);
      sendFail = ((ImageView)sendFailView);
    }
  }


  @Override
  public int getMyLayoutId()
  {
    return 2131558992;
  }

  @Override
  public int getOtherLayoutId()
  {
    return 2131558991;
  }



  @Override
  public void bindRow(TextMessageHolder holder) {
      // The color is read before setText so each link span is drawn in the message's current text
      // color.
      int originTextColorInt = holder.message.getCurrentTextColor();
      holder.message.setLinksClickable(true);
      ClickableLinkMovement clickableMovement = new ClickableLinkMovement();
      holder.message.setLinkTouchMovementMethod(clickableMovement);
      // The same movement instance serves the view's link touch handling and TextView's movement
      // method, so taps on spans go through it.
      holder.message.setMovementMethod(clickableMovement);
      String text = this.text;
      LinkClickHandler onTap = new LinkClickHandler(this, originTextColorInt);
      ParamConf conf = ConfigHolder.Default.paramConf;
      // A missing configuration and a missing list both become an empty list, which leaves the
      // text plain with no spans.
      List<String> domains = conf != null ? conf.linkDomains : null;
      if (domains == null) {
          domains = Collections.emptyList();
      }
      CharSequence content;
      if (domains.isEmpty()) {
          content = SpannableString.valueOf(text);
      } else if (!kotlin.text.StringsKt.contains(text, "http", false)) {
          content = SpannableString.valueOf(text);
      } else {
          // only links whose host ends with one of the configured domains become clickable
          List<String> quotedDomains = new ArrayList<>();
          for (String domain : domains) {
              quotedDomains.add(Pattern.quote(domain));
          }
          // Pattern.quote makes dots in each domain literal; with domains d1 and d2 the middle
          // group is (\Qd1\E|\Qd2\E). The lookahead rejects a match when more host text follows,
          // so domain ab matches neither host abc nor host ab.cd. An optional port and path are
          // included in the match.
          String regex = "https?://([-a-zA-Z0-9]+\\.)*(" + TextUtils.join("|", quotedDomains)
                  + ")(:[0-9]{1,5})?(?![-a-zA-Z0-9@:%_+~=]|\\.[-a-zA-Z0-9])"
                  + "([/?#][-a-zA-Z0-9()!@:%_+.~#?&/=]*)?";
          Pattern pattern = Pattern.compile(regex);
          ArrayList<String> links;
          try {
              links = new ArrayList<>();
              Matcher matcher = pattern.matcher(text);
              while (matcher.find()) {
                  links.add(matcher.group());
              }
          } catch (Exception e) {
              links = null;
          }
          if (links == null || links.isEmpty()) {
              content = SpannableString.valueOf(text);
          } else {
              SpannableStringBuilder builder = new SpannableStringBuilder(text);
              // each link is looked up after the previous one, so repeated links get their own span
              int searchFrom = 0;
              for (String link : links) {
                  // Matches arrive in text order without overlap, so the lookup from searchFrom
                  // always finds one; link L at 0 and again at 20 gets spans 0..len and
                  // 20..20+len.
                  int start = text.indexOf(link, searchFrom);
                  int end = link.length() + start;
                  builder.setSpan(new ClickableTextSpan(originTextColorInt, true, true,
                          new TextSpanActionHandler(link, builder, links, text, originTextColorInt, onTap)),
                          start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  searchFrom = end;
              }
              content = builder;
          }
      }
      holder.message.setText(content);
      holder.userTitle.setVisibility(this.showTitle ? View.VISIBLE : View.GONE);
      // Title views are written only while shown; when hidden, a recycled holder keeps the
      // previous row's nickname and tags behind the GONE title.
      if(this.showTitle)
      {
          holder.nickname.setText(this.nickname);
          holder.sexAndAgeView.setData(this.age,this.sex);
          holder.authIcon.setVisibility(this.showAuthIcon ? View.VISIBLE : View.GONE);
      }
      bindSendFail(holder.sendFail);
  }
}
