package profile.v1

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.ServiceDescriptor
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmStatic

/**
 * ProfileService manages user profiles, settings, and provides user statistics.
 */
object ProfileServiceGrpcKt {
  /**
   * Fully qualified service name, package plus service. Each full method name extends it, as in
   * "profile.v1.ProfileService/GetProfile", and the unimplemented messages below spell it out.
   * Changing it alone would leave those strings and the descriptors out of step.
   */
  const val SERVICE_NAME: String = "profile.v1.ProfileService"

  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = ProfileServiceGrpc.getServiceDescriptor()

  /**
   * Each descriptor property reads through to ProfileServiceGrpc, so client and server here use
   * the same descriptor instances. The stub and bindService call ProfileServiceGrpc directly;
   * these properties serve other callers such as interceptors matching on a method.
   */
  val getProfileMethod: MethodDescriptor<ProfileOuterClass.GetProfileRequest, ProfileOuterClass.GetProfileResponse>
    @JvmStatic
    get() = ProfileServiceGrpc.getGetProfileMethod()

  /**
   * Descriptor for UpdateProfile, read from ProfileServiceGrpc on each access.
   */
  val updateProfileMethod: MethodDescriptor<ProfileOuterClass.UpdateProfileRequest, ProfileOuterClass.UpdateProfileResponse>
    /**
     * Static getter for Java callers.
     */
    @JvmStatic
    get() = ProfileServiceGrpc.getUpdateProfileMethod()

  /**
   * Descriptor for GetSettings, read from ProfileServiceGrpc on each access.
   */
  val getSettingsMethod: MethodDescriptor<ProfileOuterClass.GetSettingsRequest, ProfileOuterClass.GetSettingsResponse>
    /**
     * Static getter for Java callers.
     */
    @JvmStatic
    get() = ProfileServiceGrpc.getGetSettingsMethod()

  /**
   * Descriptor for UpdateSettings, read from ProfileServiceGrpc on each access.
   */
  val updateSettingsMethod: MethodDescriptor<ProfileOuterClass.UpdateSettingsRequest, ProfileOuterClass.UpdateSettingsResponse>
    /**
     * Static getter for Java callers.
     */
    @JvmStatic
    get() = ProfileServiceGrpc.getUpdateSettingsMethod()

  /**
   * Descriptor for GetUserStats, read from ProfileServiceGrpc on each access.
   */
  val getUserStatsMethod: MethodDescriptor<ProfileOuterClass.GetUserStatsRequest, ProfileOuterClass.GetUserStatsResponse>
    /**
     * Static getter for Java callers.
     */
    @JvmStatic
    get() = ProfileServiceGrpc.getGetUserStatsMethod()

  /**
   * Descriptor for GetMyTeams, read from ProfileServiceGrpc on each access.
   */
  val getMyTeamsMethod: MethodDescriptor<ProfileOuterClass.GetMyTeamsRequest, ProfileOuterClass.GetMyTeamsResponse>
    /**
     * Static getter for Java callers.
     */
    @JvmStatic
    get() = ProfileServiceGrpc.getGetMyTeamsMethod()

  /**
   * Descriptor for JoinTeamByCode, read from ProfileServiceGrpc on each access.
   */
  val joinTeamByCodeMethod: MethodDescriptor<ProfileOuterClass.JoinTeamByCodeRequest, ProfileOuterClass.JoinTeamByCodeResponse>
    /**
     * Static getter for Java callers.
     */
    @JvmStatic
    get() = ProfileServiceGrpc.getJoinTeamByCodeMethod()

  /**
   * A stub for issuing RPCs to a(n) profile.v1.ProfileService service as suspending coroutines.
   */
  @StubFor(ProfileServiceGrpc::class)
  class ProfileServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<ProfileServiceCoroutineStub>(channel, callOptions) {
    // The base stub calls this whenever call options change, as with a deadline or interceptors,
    // to make a copy. Returning the concrete type keeps the suspending RPC methods available on
    // the copy.
    override fun build(channel: Channel, callOptions: CallOptions): ProfileServiceCoroutineStub =
        ProfileServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun getProfile(request: ProfileOuterClass.GetProfileRequest, headers: Metadata = Metadata()): ProfileOuterClass.GetProfileResponse = unaryRpc(
      channel,
      ProfileServiceGrpc.getGetProfileMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun updateProfile(request: ProfileOuterClass.UpdateProfileRequest, headers: Metadata = Metadata()):
        ProfileOuterClass.UpdateProfileResponse = unaryRpc(
      channel,
      ProfileServiceGrpc.getUpdateProfileMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun getSettings(request: ProfileOuterClass.GetSettingsRequest, headers: Metadata = Metadata()):
        ProfileOuterClass.GetSettingsResponse = unaryRpc(
      channel,
      ProfileServiceGrpc.getGetSettingsMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun updateSettings(request: ProfileOuterClass.UpdateSettingsRequest, headers: Metadata = Metadata()):
        ProfileOuterClass.UpdateSettingsResponse = unaryRpc(
      channel,
      ProfileServiceGrpc.getUpdateSettingsMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun getUserStats(request: ProfileOuterClass.GetUserStatsRequest, headers: Metadata = Metadata()):
        ProfileOuterClass.GetUserStatsResponse = unaryRpc(
      channel,
      ProfileServiceGrpc.getGetUserStatsMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun getMyTeams(request: ProfileOuterClass.GetMyTeamsRequest, headers: Metadata = Metadata()):
        ProfileOuterClass.GetMyTeamsResponse = unaryRpc(
      channel,
      ProfileServiceGrpc.getGetMyTeamsMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun joinTeamByCode(request: ProfileOuterClass.JoinTeamByCodeRequest, headers: Metadata = Metadata()):
        ProfileOuterClass.JoinTeamByCodeResponse = unaryRpc(
      channel,
      ProfileServiceGrpc.getJoinTeamByCodeMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the profile.v1.ProfileService service based on Kotlin coroutines.
   */
  abstract class ProfileServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for profile.v1.ProfileService.GetProfile.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getProfile(request: ProfileOuterClass.GetProfileRequest): ProfileOuterClass.GetProfileResponse = throw
        /**
         * Not overriding this makes the client's call fail with Status.UNIMPLEMENTED and this
         * description. The client stub surfaces that as a StatusException, not an empty response.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method profile.v1.ProfileService.GetProfile is unimplemented"))

    /**
     * Returns the response to an RPC for profile.v1.ProfileService.UpdateProfile.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun updateProfile(request: ProfileOuterClass.UpdateProfileRequest): ProfileOuterClass.UpdateProfileResponse = throw
        /**
         * Default for UpdateProfile: the client gets UNIMPLEMENTED until a subclass overrides
         * this.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method profile.v1.ProfileService.UpdateProfile is unimplemented"))

    /**
     * Returns the response to an RPC for profile.v1.ProfileService.GetSettings.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getSettings(request: ProfileOuterClass.GetSettingsRequest): ProfileOuterClass.GetSettingsResponse = throw
        /**
         * Default for GetSettings: the client gets UNIMPLEMENTED until a subclass overrides this.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method profile.v1.ProfileService.GetSettings is unimplemented"))

    /**
     * Returns the response to an RPC for profile.v1.ProfileService.UpdateSettings.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun updateSettings(request: ProfileOuterClass.UpdateSettingsRequest): ProfileOuterClass.UpdateSettingsResponse = throw
        /**
         * Default for UpdateSettings: the client gets UNIMPLEMENTED until a subclass overrides
         * this.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method profile.v1.ProfileService.UpdateSettings is unimplemented"))

    /**
     * Returns the response to an RPC for profile.v1.ProfileService.GetUserStats.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getUserStats(request: ProfileOuterClass.GetUserStatsRequest): ProfileOuterClass.GetUserStatsResponse = throw
        /**
         * Default for GetUserStats: the client gets UNIMPLEMENTED until a subclass overrides this.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method profile.v1.ProfileService.GetUserStats is unimplemented"))

    /**
     * Returns the response to an RPC for profile.v1.ProfileService.GetMyTeams.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getMyTeams(request: ProfileOuterClass.GetMyTeamsRequest): ProfileOuterClass.GetMyTeamsResponse = throw
        /**
         * Default for GetMyTeams: the client gets UNIMPLEMENTED until a subclass overrides this.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method profile.v1.ProfileService.GetMyTeams is unimplemented"))

    /**
     * Returns the response to an RPC for profile.v1.ProfileService.JoinTeamByCode.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun joinTeamByCode(request: ProfileOuterClass.JoinTeamByCodeRequest): ProfileOuterClass.JoinTeamByCodeResponse = throw
        /**
         * Default for JoinTeamByCode: the client gets UNIMPLEMENTED until a subclass overrides
         * this.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method profile.v1.ProfileService.JoinTeamByCode is unimplemented"))

    /**
     * Registers all seven unary handlers against the shared service descriptor, each running in
     * the constructor's coroutine context. grpc-java's builder rejects a second method with the
     * same name, and build() fails if the descriptor lists a method with no handler, so adding an
     * RPC to the service means adding a matching addMethod here. The function is final, so every
     * method is always bound, including ones left unoverridden, which answer UNIMPLEMENTED.
     */
    final override fun bindService(): ServerServiceDefinition = builder(ProfileServiceGrpc.getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = ProfileServiceGrpc.getGetProfileMethod(),
      implementation = ::getProfile
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = ProfileServiceGrpc.getUpdateProfileMethod(),
      implementation = ::updateProfile
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = ProfileServiceGrpc.getGetSettingsMethod(),
      implementation = ::getSettings
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = ProfileServiceGrpc.getUpdateSettingsMethod(),
      implementation = ::updateSettings
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = ProfileServiceGrpc.getGetUserStatsMethod(),
      implementation = ::getUserStats
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = ProfileServiceGrpc.getGetMyTeamsMethod(),
      implementation = ::getMyTeams
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = ProfileServiceGrpc.getJoinTeamByCodeMethod(),
      implementation = ::joinTeamByCode
    )).build()
  }
}
