package ru.drametra.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.drametra.app.R

/** Banner asking a signed-out user to register: "Register" or "Later". */
@Composable
fun RegisterCtaCard(onRegister: () -> Unit, onLater: () -> Unit, modifier: Modifier = Modifier) {
    CtaCard(R.string.cta_register_title, R.string.cta_register_message, null, modifier) {
        Button(onClick = onRegister, content = `ComposableSingletons$WebCtaCardsKt`.registerButtonContent)
        TextButton(onClick = onLater, content = `ComposableSingletons$WebCtaCardsKt`.laterButtonContent)
    }
}

/** Banner offering to share a synced session: send the link or open it in the browser. */
@Composable
fun ShareCtaCard(onSend: () -> Unit, onOpenBrowser: () -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    CtaCard(R.string.cta_share_title, R.string.cta_share_message, onDismiss, modifier) {
        Button(onClick = onSend, content = `ComposableSingletons$WebCtaCardsKt`.shareSendButtonContent)
        OutlinedButton(onClick = onOpenBrowser, content = `ComposableSingletons$WebCtaCardsKt`.shareOpenBrowserButtonContent)
    }
}

@Composable
private fun CtaCard(title: Int, message: Int, onDismiss: (() -> Unit)?, modifier: Modifier, actions: @Composable () -> Unit) {
    Card(modifier = modifier.fillMaxWidth()) {
        Box {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(message), style = MaterialTheme.typography.bodyMedium)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { actions() }
            }
            if (onDismiss != null) {
                IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd), content = `ComposableSingletons$WebCtaCardsKt`.dismissButtonContent)
            }
        }
    }
}
