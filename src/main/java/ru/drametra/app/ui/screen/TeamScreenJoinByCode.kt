/*
 * Renders the team screen's join-by-code section: a divider between spacers, a title, then a row
 * with a code text field and a join button. The field and the button share the joinCodeInput state
 * that the caller owns, so the typed code lasts only as long as the caller keeps that state. Typed
 * text is stored uppercase, the button is enabled only while the text is not blank, and a click
 * passes the text to the view model and then empties the field.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drametra.app.R
import ru.drametra.app.ui.theme.asphaltGray
import ru.drametra.app.ui.theme.greenDelta
import ru.drametra.app.ui.theme.lapCyan
import ru.drametra.app.ui.theme.telemetrySilver
import ru.drametra.app.ui.viewmodel.TeamViewModel

@Composable
internal fun LazyItemScope.TeamScreenJoinByCode(viewModel: TeamViewModel, joinCodeInput: MutableState<TextFieldValue>) {
    androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))

    HorizontalDivider(color = asphaltGray)

    androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))

    Text(
        text = stringResource(R.string.teams_join_title),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )

    androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each edit is stored uppercased through copy, which keeps the input's selection and
        // composition; typing "ab1" stores "AB1".
        OutlinedTextField(
            value = joinCodeInput.value,
            onValueChange = remember { { input: TextFieldValue -> joinCodeInput.value = input.copy(text = input.text.uppercase()) } },
            modifier = Modifier.weight(1f),
            placeholder = { Text(stringResource(R.string.teams_join_field_placeholder)) },
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = lapCyan,
                unfocusedBorderColor = telemetrySilver,
            ),
        )
        // The remembered click lambda reads joinCodeInput when it is clicked, so it submits the
        // latest text even though it is created only once per view model.
        Button(
            onClick = remember(viewModel) {
                {
                    viewModel.joinByCode(joinCodeInput.value.text)
                    // Clearing the field after submitting also disables the button again, because
                    // empty text counts as blank.
                    joinCodeInput.value = TextFieldValue("")
                }
            },
            enabled = joinCodeInput.value.text.isNotBlank(),
            colors = ButtonDefaults.buttonColors(containerColor = greenDelta),
        ) {
            Text(stringResource(R.string.teams_join_button))
        }
    }
}
