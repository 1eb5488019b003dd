/*
 * Class form of a Boolean callback; each invoke forwards to onChanged.
 */
package app.palette.chooseresult

class BooleanCallbackWrapper(val onChanged: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean)=onChanged(value)

}
