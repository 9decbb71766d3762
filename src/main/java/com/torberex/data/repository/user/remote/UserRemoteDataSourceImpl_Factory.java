/*
 * Builds UserRemoteDataSourceImpl objects from five providers: the user API, the language list
 * repository, the profile response mapper, and the file and compressor utilities. create stores
 * the providers in a new factory. get resolves every provider at call time and passes the results
 * to newInstance. newInstance is the one place that calls the constructor, so code that already
 * holds the five objects can skip the providers. Each get call yields a new data source, and
 * whether its dependencies are shared depends on the providers passed in.
 */
package com.torberex.data.repository.user.remote;

import com.torberex.data.mapper.ProfileResponseMapper;
import com.torberex.data.service.UserApi;
import com.torberex.data.util.CompressorUtil;
import com.torberex.data.util.FileUtil;
import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteDataSourceImpl_Factory implements Factory<UserRemoteDataSourceImpl> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<ProfileResponseMapper> profileResponseMapperProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<CompressorUtil> compressorUtilProvider;

  /**
   * The providers are stored, not resolved, so no dependency is created until get is called.
   */
  public UserRemoteDataSourceImpl_Factory(Provider<UserApi> userApiProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<ProfileResponseMapper> profileResponseMapperProvider,
      Provider<FileUtil> fileUtilProvider, Provider<CompressorUtil> compressorUtilProvider) {
    this.userApiProvider = userApiProvider;
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.profileResponseMapperProvider = profileResponseMapperProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.compressorUtilProvider = compressorUtilProvider;
  }

  @Override
  public UserRemoteDataSourceImpl get() {
    // The argument order must match the UserRemoteDataSourceImpl constructor, because newInstance
    // forwards the arguments to it unchanged.
    return newInstance(userApiProvider.get(), languageListRepositoryProvider.get(), profileResponseMapperProvider.get(), fileUtilProvider.get(), compressorUtilProvider.get());
  }

  public static UserRemoteDataSourceImpl_Factory create(Provider<UserApi> userApiProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<ProfileResponseMapper> profileResponseMapperProvider,
      Provider<FileUtil> fileUtilProvider, Provider<CompressorUtil> compressorUtilProvider) {
    return new UserRemoteDataSourceImpl_Factory(userApiProvider, languageListRepositoryProvider, profileResponseMapperProvider, fileUtilProvider, compressorUtilProvider);
  }

  public static UserRemoteDataSourceImpl newInstance(UserApi userApi,
      LanguageListRepository languageListRepository, ProfileResponseMapper profileResponseMapper,
      FileUtil fileUtil, CompressorUtil compressorUtil) {
    return new UserRemoteDataSourceImpl(userApi, languageListRepository, profileResponseMapper, fileUtil, compressorUtil);
  }
}
