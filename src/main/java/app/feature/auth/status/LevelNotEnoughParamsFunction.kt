package app.feature.auth.status

/** Arguments of the levelNotEnough dialog for the function [funcId]: its unlock level and id (UnlockLevelFiller). */
class LevelNotEnoughParamsFunction(private val funcId: Int) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(args: MutableMap<String, Any?>) {
        UnlockLevelFiller(funcId).invoke(args)
    }
}
