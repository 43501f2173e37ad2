package app.viewmodel

// Names some callers use for the view models that hold what they read.

typealias PointViewModel = PageLoaderViewModel
typealias PointPresentViewModel = StatusViewModel
typealias PointModeViewModel = MatchingViewModel
typealias LikeViewModel = UserListViewModel
typealias SecessionViewModel = SessionViewModel
typealias ArticleViewModel = AppStateViewModel
typealias RegistrationDeniedViewModel = UsersViewModel
typealias PickViewModel = UserViewModel
typealias BannerViewModel = MainViewModel
