/*
 * Declares the form-encoded task-list request and a companion that builds one shared Retrofit
 * implementation on first use, suspending until the network environment reports ready before
 * creating it.
 */
package app.home.mission.ui

import app.net.ApiEnvironment
import app.net.ApiResponse
import com.garrerix.android.features.home.mission.TasksResp
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 任务相关网络请求 API
 */
interface MissionApi {

    @FormUrlEncoded
    @POST("playground/task/list")
    fun listTasks(@Field("sid") sid: String?): Call<ApiResponse<TasksResp>>

    companion object {
        lateinit var api: MissionApi

        /**
         * 获取已完成初始化的 MissionApi 实例（协程 suspend）。
         */
        suspend fun get(): MissionApi {
            // The instance is created only once; later calls return the cached one without
            // checking readiness again.
            if (!::api.isInitialized) {
                val env = ApiEnvironment
                // 等待网络环境就绪后再创建接口实例
                while (!env.isReady()) {
                    delay(50L)
                }

                api = env.retrofit().create(MissionApi::class.java)
            }
            return api
        }
    }
}
