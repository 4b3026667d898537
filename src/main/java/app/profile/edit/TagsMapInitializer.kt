/*
 * Seeds the editor's setup map with a fixed title and the tag list under data.
 */
package app.profile.edit

class TagsMapInitializer(
    private val data: List<String>
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map["title"] = "我的特点"
        map["data"] = data
    }
}
