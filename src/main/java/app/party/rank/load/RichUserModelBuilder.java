/*
 * Chainable setters for a rich-user row model; each returns the builder. RichUserEpoxyModel
 * implements each setter by recording a mutation before writing its field.
 */
package app.party.rank.load;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RichUserModelBuilder {

    public RichUserModelBuilder setNumberOrder(int numberOrder);

    public RichUserModelBuilder setAvatarUrl(String avatarUrl);

    public RichUserModelBuilder setNickname(String nickname);

    public RichUserModelBuilder setManOrNot(boolean manOrNot);

    public RichUserModelBuilder setAge(int age);

    public RichUserModelBuilder setRichValue(int richValue);

    public RichUserModelBuilder setOnClick(Function0<Unit> onClick);

    public RichUserModelBuilder setIds(Number... ids);

}
