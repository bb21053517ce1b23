package rxaction;

/** The outputs of the profile editor (EditProfileViewModel.outputs); its LiveData fields are read directly. */
public interface ProfileOutputs {
}
