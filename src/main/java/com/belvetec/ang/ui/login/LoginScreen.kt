/*
 * Draws a login form whose fields and button read LoginViewModel's uiState and send every edit or
 * submit back through onEvent, then leaves for HiddifyMainActivity once the view model's
 * loginResult emits true. LoginScreen owns that navigation side effect and hands rendering to
 * LoginPage, which picks a single-column layout below 600dp of width and a horizontal layout with
 * a logo otherwise. A camera icon pinned to the top end calls loginByKey.requestCameraPermission
 * in either layout. LoginPage copies android_id from loginByKey into the state on every
 * composition, so the two must be passed together.
 */
package com.belvetec.ang.ui.login

import android.app.Activity
import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.belvetec.ang.R
import com.belvetec.ang.ui.HiddifyMainActivity
import com.belvetec.ang.ui.components.LoadingIndicatorTypes
import com.belvetec.ang.ui.components.MyButton
import com.belvetec.ang.ui.components.VnetEditText
import com.belvetec.ang.ui.components.VnetPassEditText
import com.belvetec.ang.ui.theme.spacing
import com.belvetec.ang.ui.theme.splashBg
import com.belvetec.ang.ui.theme.textColor
import com.belvetec.ang.ui.theme.vnetRed

/**
 * Entry composable: wires navigation on successful login, then delegates all drawing to LoginPage;
 * the default model comes from hiltViewModel, so callers normally pass only loginByKey.
 */
@Composable
fun LoginScreen(loginByKey: LoginByKey, model: LoginViewModel = hiltViewModel()) {
    // The cast throws ClassCastException if the composition's context is not an Activity; the
    // Activity is needed for finish().
    val context = LocalContext.current as Activity
    // Keyed on the context, so collection starts on first composition, restarts only if the
    // context changes, and is cancelled when LoginScreen leaves composition.
    LaunchedEffect(LocalContext.current) {
        model.loginResult.collect { success ->
            if (success) {
                // Emissions of false are ignored here; only true navigates.
                context.startActivity(Intent(context, HiddifyMainActivity::class.java))
                // Finishing after starting the main activity removes the login screen from the
                // back stack, so Back from the main screen does not return here.
                context.finish()
            }
        }
    }
    LoginPage(loginByKey, model)
}

/**
 * Stateless with respect to navigation: it only renders uiState and turns user actions into
 * LoginUIEvent calls on the view model.
 */
@Composable
fun LoginPage(loginByKey: LoginByKey, viewModel: LoginViewModel) {
    // Read once per composition; every field and the button below use this same snapshot.
    val uiState = viewModel.uiState.value
    // Written during composition, so the id is set again on each pass, including onto a replaced
    // state object after the view model emits a new one.
    uiState.android_id = loginByKey.android_id
    BoxWithConstraints {
        // Example: a phone in portrait at 411dp takes the column branch; a tablet or landscape
        // width of 800dp takes the row branch with the logo.
        if (maxWidth < 600.dp) {
            LazyColumn(
                modifier = Modifier
                    .background(MaterialTheme.colors.splashBg)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Four extraLarge spacers in a row push the form down from the top edge, standing
                // in for the logo that only the wide layout shows.
                item { Spacer(Modifier.height(MaterialTheme.spacing.extraLarge)) }
                item { Spacer(Modifier.height(MaterialTheme.spacing.extraLarge)) }
                item { Spacer(Modifier.height(MaterialTheme.spacing.extraLarge)) }
                item { Spacer(Modifier.height(MaterialTheme.spacing.extraLarge)) }
                item {
                    VnetEditText(
                        text = uiState.username,
                        hint = stringResource(R.string.username),
                        onValueChange = { viewModel.onEvent(LoginUIEvent.UsernameChanged(it)) }
                    )
                }
                item { Spacer(Modifier.height(MaterialTheme.spacing.extraSmall)) }
                // Pressing Done on the keyboard sends the same Submit event as the button, so both
                // paths go through one handler in the view model.
                item {
                    VnetPassEditText(
                        text = uiState.password,
                        hint = stringResource(R.string.password),
                        onValueChange = { viewModel.onEvent(LoginUIEvent.PasswordChanged(it)) },
                        onDone = { viewModel.onEvent(LoginUIEvent.Submit) }
                    )
                }
                item { Spacer(Modifier.height(MaterialTheme.spacing.medium)) }
                item {
                    // Label and loading state both come from uiState, so the view model controls
                    // the Flashing indicator while a login is in progress.
                    MyButton(
                        text = uiState.loginButtonText,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = MaterialTheme.colors.vnetRed
                        ),
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(
                                start = MaterialTheme.spacing.semiLarge,
                                top = 0.dp,
                                end = MaterialTheme.spacing.semiLarge,
                                bottom = MaterialTheme.spacing.medium
                            ),
                        onClick = { viewModel.onEvent(LoginUIEvent.Submit) },
                        isLoading = uiState.isLoading,
                        loadingType = LoadingIndicatorTypes.Flashing
                    )
                }
            }
        } else {
            // reverseLayout places the first item at the end of the row, so the spacer sits at the
            // trailing edge and the logo-and-form item sits before it.
            LazyRow(
                modifier = Modifier
                    .background(MaterialTheme.colors.splashBg)
                    .fillMaxSize(),
                reverseLayout = true,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                item { Spacer(Modifier.width(MaterialTheme.spacing.extraLarge)) }
                item {
                    // Only the wide layout shows the launcher logo at a fixed 300dp.
                    Image(
                        painter = painterResource(R.drawable.ic_launcher_foreground),
                        contentDescription = "",
                        modifier = Modifier.size(300.dp)
                    )
                    // Same fields and button as the narrow layout, with the loginTxt title above
                    // them; edits made in either layout go to the same state.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(21.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            stringResource(R.string.loginTxt),
                            modifier = Modifier.padding(
                                horizontal = MaterialTheme.spacing.semiLarge,
                                vertical = 0.dp
                            ),
                            color = MaterialTheme.colors.textColor,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.h6
                        )

                        VnetEditText(
                            text = uiState.username,
                            hint = stringResource(R.string.username),
                            onValueChange = { viewModel.onEvent(LoginUIEvent.UsernameChanged(it)) }
                        )

                        Spacer(Modifier.height(MaterialTheme.spacing.extraSmall))

                        // As in the narrow layout, Done submits through the same event as the
                        // button.
                        VnetPassEditText(
                            text = uiState.password,
                            hint = stringResource(R.string.password),
                            onValueChange = { viewModel.onEvent(LoginUIEvent.PasswordChanged(it)) },
                            onDone = { viewModel.onEvent(LoginUIEvent.Submit) }
                        )

                        Spacer(Modifier.height(MaterialTheme.spacing.medium))

                        MyButton(
                            text = uiState.loginButtonText,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = MaterialTheme.colors.vnetRed
                            ),
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(
                                    start = MaterialTheme.spacing.semiLarge,
                                    top = 0.dp,
                                    end = MaterialTheme.spacing.semiLarge,
                                    bottom = MaterialTheme.spacing.medium
                                ),
                            onClick = { viewModel.onEvent(LoginUIEvent.Submit) },
                            isLoading = uiState.isLoading,
                            loadingType = LoadingIndicatorTypes.Flashing
                        )

                    }
                }
            }
        }
        // Declared after the list inside BoxWithConstraints, so it is drawn over it, aligned to
        // the top end in both layouts.
        Row(
            modifier = Modifier
                .padding(start = 25.dp, top = 33.dp, end = 33.dp, bottom = 25.dp)
                .align(Alignment.TopEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The tap is forwarded by method reference to the loginByKey passed in; what follows
            // the permission request is decided there, not in this screen.
            Icon(
                painter = painterResource(R.drawable.ic_camera),
                contentDescription = "Scan QR Code For Login",
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = loginByKey::requestCameraPermission)
            )
        }
    }
}
