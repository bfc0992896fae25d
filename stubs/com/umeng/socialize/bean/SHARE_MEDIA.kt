// Stand-in for Umeng share and sign-in (com.umeng.socialize), a service.
package com.umeng.socialize.bean

enum class SHARE_MEDIA { WEIXIN, QQ }
