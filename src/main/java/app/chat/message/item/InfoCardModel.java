package app.chat.message.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The info card row the row builder (message3.MessageModelBuilder) adds: UserCardItem under the builder's names,
 * handed to the card's own when the row is added.
 */
public class InfoCardModel extends UserCardItem {
    public List<String> infoList;
    public String location;
    public List<String> imageList;
    public List<String> tagList;
    public String astrology;
    public Function0<Unit> onClick;

    @Override
    public void addTo(EpoxyController controller) {
        setInfoItems(infoList);
        setLocation(location);
        setImageUrls(imageList);
        setTags(tagList);
        setAstrology(astrology);
        setOnAstrologyClick(onClick);
        super.addTo(controller);
    }

    @Override
    public UserCardItem.ViewHolder createNewHolder(ViewParent parent) {
        return new UserCardItem.ViewHolder();
    }

    @Override
    public boolean isMine() {
        return isMe;
    }
}
