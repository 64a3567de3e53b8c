package com.prirero.android.notification.inapp.data

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The bottom sheet an in-app notification is shown in, and its behaviour. */
class InAppNotificationView(
        val bottomSheetLayout: ViewGroup,
        val bottomSheetBehavior: BottomSheetBehavior<View>
)
