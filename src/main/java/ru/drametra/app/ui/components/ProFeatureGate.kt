/*
 * Shows the wrapped content only when the subscription view model's plan is "pro"; otherwise it
 * renders a black prompt panel and tracks that the gate was shown. The prompt picks its buttons
 * through resolveGateActions, which combines the access-session state with build flags, while
 * resolveGateCta picks the payment label and URL. A click on the payment action tags the URL with
 * feature and surface query parameters in attributedUrl, then opens it through openGateCtaTarget.
 */
package ru.drametra.app.ui.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.net.URLEncoder
import ru.drametra.app.BuildConfig
import ru.drametra.app.R
import ru.drametra.app.ui.viewmodel.SubscriptionViewModel

@Composable
fun ProFeatureGate(
    modifier: Modifier = Modifier,
    featureId: String,
    subscriptionViewModel: SubscriptionViewModel = hiltViewModel(),
    onRequestSignIn: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val plan by subscriptionViewModel.plan.collectAsStateWithLifecycle()

    // Keyed on plan and featureId, so the gate-shown event fires on entry and again whenever
    // either key changes to a non-pro value, not on every recomposition.
    LaunchedEffect(plan, featureId) {
        if (plan != "pro") {
            subscriptionViewModel.trackGateShown(
                featureId = featureId,
                surface = "locked_entry",
            )
        }
    }

    // Only the exact string "pro" unlocks the content; every other plan value shows the prompt
    // instead.
    if (plan == "pro") {
        content()
        return
    }

    ProFeaturePrompt(
        modifier = modifier,
        featureId = featureId,
        subscriptionViewModel = subscriptionViewModel,
        onRequestSignIn = onRequestSignIn,
    )
}

@Composable
private fun ProFeaturePrompt(
    modifier: Modifier = Modifier,
    featureId: String,
    subscriptionViewModel: SubscriptionViewModel,
    onRequestSignIn: (() -> Unit)?,
) {
    val context = LocalContext.current
    val accessSessionSnapshot by subscriptionViewModel.accessSession.collectAsStateWithLifecycle()
    val actions = resolveGateActions(
        accessSessionActive = accessSessionSnapshot,
        authFeatureEnabled = BuildConfig.FEATURE_AUTH,
        externalPaymentLinkEnabled = BuildConfig.FEATURE_EXTERNAL_PAYMENT_LINK,
        webBaseUrl = BuildConfig.WEB_BASE_URL,
    )
    val secondaryCta = actions.secondary
    // A null onRequestSignIn turns off the sign-in branch even when resolveGateActions allows it,
    // so callers with no sign-in flow get the single-button layout.
    val showSignInAction = actions.showSignIn && onRequestSignIn != null
    // Remembered so the click lambda keeps its identity across recompositions, and rebuilt when
    // the view model, feature, context or chosen GateCta changes. The click is tracked as
    // "subscribe" whichever label is shown.
    val onSecondaryCtaClick: () -> Unit = remember(subscriptionViewModel, featureId, context, secondaryCta) {
        {
            subscriptionViewModel.trackGateCtaClick(
                featureId = featureId,
                cta = "subscribe",
            )
            openGateCtaTarget(
                context = context,
                targetUrl = attributedUrl(
                    baseUrl = secondaryCta.targetUrl,
                    featureId = featureId,
                ),
            )
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Black)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.pro_gate_title),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.pro_gate_description),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        // When sign-in is offered, it becomes the filled primary button and the payment action
        // drops to an outlined button; otherwise the payment action is the only, filled button.
        if (showSignInAction) {
            Text(
                text = stringResource(R.string.pro_gate_sign_in_hint),
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Button(
                onClick = {
                    subscriptionViewModel.trackGateCtaClick(
                        featureId = featureId,
                        cta = "sign_in",
                    )
                    onRequestSignIn?.invoke()
                },
                content = `ComposableSingletons$ProFeatureGateKt`.lambda_1,
            )
            OutlinedButton(
                onClick = onSecondaryCtaClick,
                border = BorderStroke(1.dp, Color.White),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = Color.White,
                ),
            ) {
                Text(text = stringResource(secondaryCta.labelRes))
            }
        } else {
            Button(
                onClick = onSecondaryCtaClick,
            ) {
                Text(text = stringResource(secondaryCta.labelRes))
            }
        }
    }
}

/**
 * With the external payment flag on, base B gives B/subscription with the subscribe label; with it
 * off, the bare base B gets the open-web label.
 */
fun resolveGateCta(
    externalPaymentLinkEnabled: Boolean,
    webBaseUrl: String,
): GateCta = if (externalPaymentLinkEnabled) {
    GateCta(
        labelRes = R.string.pro_gate_cta_subscribe,
        targetUrl = "$webBaseUrl/subscription",
    )
} else {
    GateCta(
        labelRes = R.string.pro_gate_cta_open_web,
        targetUrl = webBaseUrl,
    )
}

/**
 * A null session state counts the same as true and hides sign-in. The secondary action does not
 * depend on the session, so it is present in every case.
 */
fun resolveGateActions(
    accessSessionActive: Boolean?,
    authFeatureEnabled: Boolean,
    externalPaymentLinkEnabled: Boolean,
    webBaseUrl: String,
): GateActions = GateActions(
    // Sign-in is offered only when the session is known to be inactive.
    showSignIn = accessSessionActive == false && authFeatureEnabled,
    secondary = resolveGateCta(
        externalPaymentLinkEnabled = externalPaymentLinkEnabled,
        webBaseUrl = webBaseUrl,
    ),
)

/**
 * Both values are URL-encoded, so featureId "a b" with base B yields
 * B?feature_id=a+b&surface=locked_entry; the surface matches the one sent with the gate-shown
 * event.
 */
private fun attributedUrl(
    baseUrl: String,
    featureId: String,
): String =
    "$baseUrl?feature_id=${URLEncoder.encode(featureId, "UTF-8")}&surface=${URLEncoder.encode("locked_entry", "UTF-8")}"

private fun openGateCtaTarget(
    context: Context,
    targetUrl: String,
) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)).apply {
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK; an Activity context opens the viewer in its own task.
        if (context !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
    context.startActivity(intent)
}
